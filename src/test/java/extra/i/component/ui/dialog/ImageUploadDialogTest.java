/*
 * Drives the upload popup end to end: a user with id 7 is saved, the popup opens over an about
 * screen, the album button is tapped, and the pick intent is answered with a small PNG. The test
 * then waits until the callback has recorded one entry. The callback list is the only way the
 * result comes back from the dialog, so both success and error add to it. JobKit's hooks save and
 * restore the server data around the test, and endSession logs out after it.
 */
package extra.i.component.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import extra.i.component.helper.CDIHelper;
import extra.i.oldCode.Backend;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.account.model.User;
import extra.i.shiju.common.activity.AboutActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo popup takes a picture from the album, uploads it and hands back the URL the server
 * keeps it at.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageUploadDialogTest extends JobKit {

    /**
     * Runs after each test so the user saved below leaves no session for later tests that share
     * the JVM.
     */
    @After
    public void endSession() {
        logOut();
    }

    @Test
    public void albumPhotoIsUploaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        User user = new User();
        user.setUserId("7");
        // Saves the user straight into the user manager, which gives a session without going
        // through the login screen.
        CDIHelper.getInstance().userManager.saveUser(user);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        final List<String> urls = new ArrayList<>();
        // The builder's fields are set directly; with showAlbum true the popup offers the album
        // button tapped below.
        ImageUploadDialog$Builder builder = new ImageUploadDialog$Builder();
        builder.activity = activity;
        builder.showAlbum = true;
        // Both outcomes add to urls, so waitFor ends on either one; an error entry starts with
        // "error ", fails the prefix check, and shows its own text as the assertion message.
        builder.callback = new ImageUploadDialog$UploadCallBack() {
            @Override public void onUploadSuccess(String url) { urls.add(url); }
            @Override public void onUploadError(String message) { urls.add("error " + message); }
        };
        ImageUploadDialog dialog = new ImageUploadDialog();
        dialog.builder = builder;
        dialog.show(activity.getSupportFragmentManager(), "upload");
        // Idling the main looper runs the fragment transaction, so getDialog() and its buttons
        // exist for the label check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("拍照", ((android.widget.Button) dialog.getDialog().findViewById(R.id.capture_button)).getText().toString());

        // The album tap closes the popup before the pick starts, which is why getDialog() is
        // already null.
        click(dialog.getDialog().findViewById(R.id.album_button));
        assertNull(dialog.getDialog());
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A 20×10 PNG in the cache dir serves as the picture the album returns.
        File photo = new File(activity.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with the file's URI answers the pick, and that answer starts the upload.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload finishes off the main thread; waitFor polls for up to about 10 s while idling
        // the looper.
        waitFor(() -> !urls.isEmpty());
        assertEquals(1, urls.size());
        // The URL must sit under /files/ on the same server that Backend pointed the app at.
        assertTrue(urls.get(0), urls.get(0).startsWith(Backend.start().baseUrl() + "/files/"));
        assertEquals("照片上传成功", toast());
    }
}
