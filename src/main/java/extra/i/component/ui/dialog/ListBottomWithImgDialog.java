/*
 * Bottom-anchored dialog fragment listing rows that pair a logo with text, under an optional
 * title. Builder.show assigns the builder; bindView finds the list and title views, and
 * onViewState fills them from the builder. onActivityCreated sets the window animation, bottom
 * gravity and screen width. Tapping a row calls the builder's listener and then dismisses.
 */
package extra.i.component.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import extra.i.R;
import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.helper.DeviceHelper;

/**
 * 底部弹出框（item中含logo图）
 */
public class ListBottomWithImgDialog extends BaseDialogFragmentWithDelegate implements AdapterView.OnItemClickListener {

    /**
     * Assigned only in Builder.show, so a copy the system restores through the no-arg constructor
     * has it null.
     */
    ListBottomWithImgDialog$Builder builder;

    private ListView listView;

    private View titleLayout;
    private TextView titleText;

    @Override
    public String getPageTag() {
        return null;
    }

    public static ListBottomWithImgDialog$Builder builder(FragmentActivity activity) {
        return new ListBottomWithImgDialog$Builder(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_listview;
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {

    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        listView = (ListView) view.findViewById(R.id.listView);
        titleLayout = view.findViewById(R.id.titleLayout);
        titleText = (TextView) view.findViewById(R.id.titleText);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        // If closeIfRebuilt returns true, nothing below runs and no builder field is touched.
        if (closeIfRebuilt(builder)) return;

        // Only a non-empty title changes titleLayout; otherwise its visibility stays as the layout
        // sets it.
        if (!TextUtils.isEmpty(builder.title)) {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(builder.title);
        }

        listView.setAdapter(builder.adapter);
        // With no listener no click handler is attached, so rows can be tapped without closing the
        // dialog.
        if (builder.itemClickListener != null)
            listView.setOnItemClickListener(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes(); // 设置宽度
        lp.windowAnimations = R.style.BottomDialogAnimation;
        lp.gravity = Gravity.BOTTOM;
        lp.width = DeviceHelper.getScreenWidth(getActivity());

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (builder.itemClickListener != null) {
            builder.itemClickListener.onItemClick(this, parent, position);
            // Closing follows the callback, so the callback sees the dialog still showing.
            dismiss();
        }
    }

}
