/*
 * Bottom-anchored, screen-wide list picker: onViewState reads the options and current selection
 * from the builder, caps the list height when there are more than six options and fills the list
 * through the adapter; a tap marks the row, reports its index to the builder's callback and closes
 * the dialog. The builder has to be set by SelectorDialog$Builder.show before the view is set up.
 */
package extra.i.component.ui.dialog;

import extra.i.R;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.helper.DeviceHelper;

import java.util.HashMap;
import java.util.Map;

public class SelectorDialog extends BaseDialogFragmentWithDelegate implements AdapterView.OnItemClickListener {

    private ListView listView;
    SelectorDialog$Builder builder;
    private SelectorDialog$PopupCommonListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.popup_list_lay;
    }

    @Override
    public void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);

        listView = (ListView) view.findViewById(R.id.popup_list);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        if (closeIfRebuilt(builder)) return;

        // With 7 or more options the list gets the fixed abc_select_dialog_height and scrolls;
        // with 6 or fewer it wraps its content. builder.items must not be null here.
        int height = builder.items.size() > 6 ?
                (int) getActivity().getResources().getDimension(R.dimen.abc_select_dialog_height) :
                LinearLayout.LayoutParams.WRAP_CONTENT;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, height);
        listView.setLayoutParams(lp);

        // Computed before the adapter exists so the matching row is highlighted on the first draw.
        int selectedPosition = findSelectedIndex(builder.selected);
        adapter = new SelectorDialog$PopupCommonListAdapter(getActivity(), builder.items, selectedPosition);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // style
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.windowAnimations = R.style.PickerDialogStyle; // 添加动画
        lp.gravity = Gravity.BOTTOM;
        lp.width = DeviceHelper.getScreenWidth(getActivity());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selection is stored and the list invalidated before the callback and dismiss, so the
        // tapped row shows as selected while the dialog closes.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetInvalidated();

        // position indexes builder.items, the same list given to the adapter.
        builder.callback.onItemSelected(position);

        dismiss();
    }

    /**
     * Returns the first entry in the map's iteration order, or null for an empty map; for a
     * HashMap with several keys that order is not tied to insertion order.
     */
    public static Map.Entry<String, String> firstEntry(Map<String, String> map){
        for(Map.Entry<String, String> entry:map.entrySet()){
            return entry;
        }
        return null;
    }

    /**
     * Returns -1 when selected is null or no item matches, else the first index whose key set
     * equals selected's. Values are ignored: selected {"2":"B"} matches item {"2":"X"}, while
     * {"1":"A","2":"B"} does not match {"2":"B"}.
     */
    private int findSelectedIndex(HashMap<String, String> selected) {
        if (selected == null) {
            return -1;
        }

        int selectedPosition = -1;

        for(int i=0; i<builder.items.size(); i++){
            HashMap<String, String> item = builder.items.get(i);
            if(selected.keySet().equals(item.keySet())){
                selectedPosition = i;
                // Stopping here keeps the first match when several items share a key set.
                break;
            }
        }

        return selectedPosition;
    }
}
