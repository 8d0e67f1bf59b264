/*
 * Builds the PopupWindows used as dropdown filters: a single-choice list for sort options or
 * map-based options, and a price-range row with two number fields and a confirm button. Both list
 * variants go through createListPopup, and every variant ends in createPopup, which sets full
 * width, outside-touch dismissal and forwarding to the optional DismissCallBack. The popups are
 * returned unshown, so the caller decides where to display them.
 */
package extra.i.component.helper;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 下拉筛选弹窗.
 */
public class PopupWindowsUtil {

    /** 选中某项 */
    public interface CallBack {
        /**
         * For list popups, items holds just the clicked row's label.
         */
        void onItemSelected(int position, Object... items);
    }

    /** 弹窗关闭 */
    public interface DismissCallBack {
        void onDismissed();
    }

    /** 价格区间确认 */
    public interface BtnCallBack {
        void onConfirm(String minPrice, String maxPrice);
    }

    /** 排序弹窗，selected 为当前选中项 */
    public static PopupWindow createSortPopup(Activity activity, final List<String> items, List<Integer> iconIds,
            final CallBack callBack, View anchor, int selected, DismissCallBack dismissCallBack) {
        // Shows items as a single-choice list with the row at selected checked; a negative
        // selected leaves no row checked.
        return createListPopup(activity, items, selected, callBack, dismissCallBack);
    }

    /** 单选弹窗：每项为只有一个条目的map，值为显示文字，与 selected 相同的项选中 */
    public static PopupWindow createSelectorPopup(Activity activity, List<HashMap<String, String>> items,
            HashMap<String, String> selected, CallBack callBack, DismissCallBack dismissCallBack) {
        List<String> labels = new ArrayList<>();
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            // Each label is the first value of its map, so an empty map makes next() throw
            // NoSuchElementException.
            labels.add(items.get(i).values().iterator().next());
            // Maps are compared by content, and if several equal selected the last one wins; a
            // null selected matches none and leaves checked at -1. Example: items [{id:"1"},
            // {id:"2"}] with selected {id:"2"} gives labels ["1","2"] and checked 1.
            if (items.get(i).equals(selected)) {
                checked = i;
            }
        }
        return createListPopup(activity, labels, checked, callBack, dismissCallBack);
    }

    /** 价格区间弹窗 */
    public static PopupWindow createPricePopup(Activity activity, final BtnCallBack callBack, View anchor,
            DismissCallBack dismissCallBack) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setBackgroundColor(Color.WHITE);
        final EditText minInput = new EditText(activity);
        final EditText maxInput = new EditText(activity);
        minInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        maxInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button confirm = new Button(activity);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are passed as trimmed typed text and may be empty; this click does
                // not dismiss the popup, so the callback decides whether to close it.
                callBack.onConfirm(minInput.getText().toString().trim(), maxInput.getText().toString().trim());
            }
        });
        // Zero width with weight 1 makes the two inputs share the space left after the button
        // takes its natural width.
        layout.addView(minInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(maxInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(confirm);
        PopupWindow popup = createPopup(layout, dismissCallBack);
        // Focusable lets the EditTexts receive keyboard input; the list popups keep the default
        // non-focusable setting.
        popup.setFocusable(true);
        return popup;
    }

    private static PopupWindow createListPopup(Activity activity, final List<String> labels, int checked,
            final CallBack callBack, DismissCallBack dismissCallBack) {
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        // Single choice mode with the single-choice row layout draws a check mark on the checked
        // row.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, labels));
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes labels, which keeps the order of the caller's list.
                callBack.onItemSelected(position, labels.get(position));
            }
        });
        return createPopup(listView, dismissCallBack);
    }

    private static PopupWindow createPopup(View content, final DismissCallBack dismissCallBack) {
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        // On older Android releases outside-touch dismissal needs a background drawable; a
        // transparent one leaves the content's white background showing.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The dismiss callback is optional.
                if (dismissCallBack != null) {
                    dismissCallBack.onDismissed();
                }
            }
        });
        return popup;
    }
}
