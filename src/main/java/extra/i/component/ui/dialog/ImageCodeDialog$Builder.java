/*
 * Holds the request parameters and submit callback for an ImageCodeDialog, and build shows a new
 * dialog and attaches itself to it as the dialog's builder.
 */
package extra.i.component.ui.dialog;

import android.support.v4.app.FragmentActivity;

public class ImageCodeDialog$Builder {

    private FragmentActivity activity;

    //图片验证接口的标识
    String bizType;
    //图片验证的标识
    String bizId;
    ImageCodeDialog$OnImageCodeSubmit submitCallback;

    public ImageCodeDialog$Builder(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Setters return this so the calls can be chained, as createBuilder does.
     */
    public ImageCodeDialog$Builder setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

    public ImageCodeDialog$Builder setSubmitCallback(ImageCodeDialog$OnImageCodeSubmit submitCallback) {
        this.submitCallback = submitCallback;
        return this;
    }

    public ImageCodeDialog$Builder setBizType(String bizType) {
        this.bizType = bizType;
        return this;
    }

    public ImageCodeDialog build() {
        ImageCodeDialog imageCodeDialog = new ImageCodeDialog();
        // show only commits a fragment transaction that runs after this method returns, so
        // assigning builder just afterwards still comes before the dialog's onViewState reads it.
        imageCodeDialog.show(activity.getSupportFragmentManager(), "image_code_dialog");
        imageCodeDialog.builder = this;
        return imageCodeDialog;
    }
}
