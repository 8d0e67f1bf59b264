/*
 * Reports the uploaded URL, or an error message such as photo-not-found.
 */
package extra.i.component.ui.dialog;

public interface ImageUploadDialog$UploadCallBack {
        void onUploadSuccess(String url);

        void onUploadError(String tips);
    }
