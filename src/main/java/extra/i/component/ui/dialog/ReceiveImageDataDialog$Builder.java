/*
 * Collects an activity and an optional TakePhotoHelper. build then creates a
 * ReceiveImageDataDialog, gives it this builder, shows it through the activity's support fragment
 * manager under a fixed tag and makes it cancelable.
 */
package extra.i.component.ui.dialog;

import android.support.v4.app.FragmentActivity;

import extra.i.component.helper.TakePhotoHelper;

public class ReceiveImageDataDialog$Builder {
    private FragmentActivity activity;
    /**
     * Package-visible, and null unless setHelper was called before build.
     */
    TakePhotoHelper takePhotoHelper;

    public ReceiveImageDataDialog$Builder(FragmentActivity activity) {
        this.activity = activity;
    }

    public ReceiveImageDataDialog$Builder setHelper(TakePhotoHelper helper) {
        this.takePhotoHelper = helper;
        return this;
    }

    public ReceiveImageDataDialog build() {
        ReceiveImageDataDialog dialog = new ReceiveImageDataDialog();
        dialog.builder = this;
        dialog.show(this.activity.getSupportFragmentManager(), "获取图片数据弹框");
        dialog.setCancelable(true);
        return dialog;
    }
}
