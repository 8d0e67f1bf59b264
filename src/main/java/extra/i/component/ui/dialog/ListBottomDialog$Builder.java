/*
 * Collects a title, a string adapter and a click listener, then show creates a ListBottomDialog,
 * hands it this builder and shows it through the activity's support fragment manager.
 */
package extra.i.component.ui.dialog;

import android.support.v4.app.FragmentActivity;

public class ListBottomDialog$Builder {

    private FragmentActivity activity;

    String title;
    ListBottomDialog$ListAdapter adapter;
    ListBottomDialog$OnItemClickListener itemClickListener;

    public ListBottomDialog$Builder(FragmentActivity activity) {
        this.activity = activity;
    }

    public ListBottomDialog$Builder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ListBottomDialog$Builder setAdapter(ListBottomDialog$ListAdapter adapter, ListBottomDialog$OnItemClickListener itemClickListener) {
        this.adapter = adapter;
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * The builder is attached before the dialog is shown so the dialog can read it once its view
     * exists; setCancelable(true) comes after the show call.
     */
    public ListBottomDialog show() {
        ListBottomDialog dialog = new ListBottomDialog();
        dialog.builder = this;
        dialog.show(activity.getSupportFragmentManager(), "底部弹出框");
        dialog.setCancelable(true);
        return dialog;
    }

}
