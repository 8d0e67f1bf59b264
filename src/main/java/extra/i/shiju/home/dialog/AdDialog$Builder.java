/*
 * Collects an AdDialog's image, link, click callback and dismiss callback. show then creates the
 * dialog, hands it this builder and shows it through the activity's support fragment manager.
 * AdDialog reads these fields directly and, in onDestroy, recycles the bitmap and clears the
 * fields, so the dialog takes ownership of the bitmap passed to setBitmap.
 */
package extra.i.shiju.home.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

public class AdDialog$Builder {

    private FragmentActivity activity;

    Bitmap bitmap;
    String href;

    AdDialog$AdClickListener clickListener;
    DialogInterface.OnDismissListener dismissListener;

    public AdDialog$Builder(FragmentActivity activity) {
        this.activity = activity;
    }

    public AdDialog$Builder setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public AdDialog$Builder setHref(String href) {
        this.href = href;
        return this;
    }

    public AdDialog$Builder setClickListener(AdDialog$AdClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public AdDialog$Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public AdDialog show() {
        AdDialog dialog = new AdDialog();
        // The builder is attached before show, so it is already in place when the dialog's
        // lifecycle callbacks read it.
        dialog.builder = this;
        dialog.show(activity.getSupportFragmentManager(), "广告弹框");
        return dialog;
    }
}
