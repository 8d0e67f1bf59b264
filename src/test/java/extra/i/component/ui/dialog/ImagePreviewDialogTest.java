/*
 * Checks two popups over AboutActivity. takePhoto shows ReceiveImageDataDialog, whose album button
 * fires ACTION_PICK on the external images URI and dismisses the popup. An ImageUploadDialog given
 * an image path labels its capture button 重拍, and its retake button closes the popup and opens
 * ImagePreviewDialog with that path, which the back button then closes. Fragment transactions and
 * dismissals run on the main looper, so idle() drains it before each lookup or check.
 */
package extra.i.component.ui.dialog;

import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;

import extra.i.component.helper.TakePhotoHelper;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.common.activity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo-source popup sends 相册 to the gallery; an uploaded photo is previewed from the
 * upload popup (its retake button) and the preview closes on back.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePreviewDialogTest extends JobKit {

    /**
     * Runs every task queued on the main looper, so committed fragment transactions and posted
     * dismissals take effect before the next check.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumChoiceOpensTheGallery() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        new TakePhotoHelper(activity, activity.getCacheDir()).takePhoto();
        idle();
        // Found by the tag 获取图片数据弹框. The lookup only succeeds once idle() has run the fragment
        // transaction.
        ReceiveImageDataDialog dialog = (ReceiveImageDataDialog) activity.getSupportFragmentManager().findFragmentByTag("获取图片数据弹框");
        click(dialog.getDialog().findViewById(R.id.openAlbum));
        idle();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        assertNull(dialog.getDialog());
    }

    @Test
    public void uploadedPhotoIsPreviewed() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Only activity and imagePath are set on the builder, which is enough for the upload popup
        // to show an existing photo.
        ImageUploadDialog$Builder builder = new ImageUploadDialog$Builder();
        builder.activity = activity;
        builder.imagePath = "http://127.0.0.1/files/photo.jpg";
        ImageUploadDialog upload = new ImageUploadDialog();
        upload.builder = builder;
        upload.show(activity.getSupportFragmentManager(), "upload");
        idle();
        // With an existing imagePath, the capture button reads 重拍.
        assertEquals("重拍", ((Button) upload.getDialog().findViewById(R.id.capture_button)).getText().toString());
        click(upload.getDialog().findViewById(R.id.retake_button));
        assertNull(upload.getDialog());

        // The preview is added under the tag 图片预览弹框 and gets the upload's image path as its
        // builder's imageUrl.
        ImagePreviewDialog preview = (ImagePreviewDialog) activity.getSupportFragmentManager().findFragmentByTag("图片预览弹框");
        assertTrue(preview.getDialog().isShowing());
        assertEquals("http://127.0.0.1/files/photo.jpg", preview.builder.imageUrl);
        click(preview.getDialog().findViewById(R.id.back));
        idle();
        assertNull(preview.getDialog());
    }
}
