/*
 * Carries the image URL for an ImagePreviewDialog; build attaches itself to a new dialog, shows it
 * under a fixed tag and makes it cancelable.
 */
package extra.i.component.ui.dialog;

import android.support.v4.app.FragmentActivity;

public class ImagePreviewDialog$Builder {

    private FragmentActivity activity;
    //图片地址
    public String imageUrl;

    public ImagePreviewDialog$Builder(FragmentActivity activity) {
        this.activity = activity;
    }

    public ImagePreviewDialog$Builder setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ImagePreviewDialog build() {
        ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog();
        // builder is assigned before show, so onViewState can read imageUrl.
        imagePreviewDialog.builder = this;
        imagePreviewDialog.show(activity.getSupportFragmentManager(), "图片预览弹框");
        imagePreviewDialog.setCancelable(true);
        return imagePreviewDialog;
    }

}
