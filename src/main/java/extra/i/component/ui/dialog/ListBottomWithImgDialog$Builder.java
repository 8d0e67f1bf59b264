/*
 * Collects a title, an image-row adapter and a click listener; show then creates a
 * ListBottomWithImgDialog, gives it this builder and shows it through the activity's support
 * fragment manager.
 */
package extra.i.component.ui.dialog;

import android.support.v4.app.FragmentActivity;

public class ListBottomWithImgDialog$Builder {

    private FragmentActivity activity;

    String title;
    ListBottomWithImgDialog$ListAdapter adapter;
    ListBottomWithImgDialog$OnItemClickListener itemClickListener;

    public ListBottomWithImgDialog$Builder(FragmentActivity activity) {
        this.activity = activity;
    }

    public ListBottomWithImgDialog$Builder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ListBottomWithImgDialog$Builder setAdapter(ListBottomWithImgDialog$ListAdapter adapter, ListBottomWithImgDialog$OnItemClickListener itemClickListener) {
        this.adapter = adapter;
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * The builder must be attached before showing, since the dialog reads it once its view is
     * created; cancelling is enabled only after the show call.
     */
    public ListBottomWithImgDialog show() {
        ListBottomWithImgDialog dialog = new ListBottomWithImgDialog();
        dialog.builder = this;
        dialog.show(activity.getSupportFragmentManager(), "底部弹出框");
        dialog.setCancelable(true);
        return dialog;
    }

}
