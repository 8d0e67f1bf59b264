/*
 * Tests the real-name audit screen. A picture is taken through the camera intent and then replaced
 * from the album, and the result is submitted as a plain real-name application. The apply helper
 * finds the user's application in the backend data. MediaStoreProvider answers the media store's
 * call under its authority, because the camera intent needs one. The test checks three things:
 * nothing is sent before a picture exists; the album picture is the one uploaded; and reopening
 * shows only the pending state.
 */
package extra.i.shiju.account.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-name audit: photograph a card, pick another from the album, apply as a plain real-name user.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityAuditActivityTest extends JobKit {

    /**
     * Returns the first realname_applies entry whose uid matches the user's, compared as longs, or
     * null when there is none.
     */
    private static JSONObject apply(JSONObject user) throws Exception {
        return data().getJSONArray("realname_applies").stream().map(o -> (JSONObject) o)
                .filter(o -> o.getLongValue("uid") == user.getLongValue("uid")).findFirst().orElse(null);
    }

    /** The device's media store, which registers the file a camera intent names (Robolectric has none). */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Whatever the method, it returns the same content URI under EXTRA_STREAM.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        /**
         * The remaining operations store nothing and return null or 0.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void applyForRealName() throws Exception {
        // Registered before the screen opens, so the camera intent can be built.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        JSONObject user = logInAsNewServerUser("13800000022", "222222");
        // External storage is marked mounted before the screen opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        IdentityAuditActivity audit = open(IdentityAuditActivity.class);
        // Enabled buttons show the screen has loaded the user's audit state.
        waitFor(() -> audit.btnCommon.isEnabled());
        assertTrue(audit.btnYuanQu.isEnabled());

        // no photo yet: the buttons send nothing
        click(audit.btnCommon);
        // Real time plus an idle looper gives any request started by the click time to land before
        // checking that none was recorded.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(apply(user));

        click(audit.findViewById(R.id.image_container));
        click(inDialog(R.id.openCamera));
        // The camera intent is only captured, not run, so the test writes the photo itself.
        Intent camera = shadowOf(audit).getNextStartedActivityForResult().intent;
        File photo = audit.takePhotoHelper.getPhotoFile();
        // Fills the file the helper named with a 320x200 blue JPEG at quality 90, as the camera
        // would.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap card = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
            card.eraseColor(Color.BLUE);
            card.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with null data means the screen must read the picture from its own photo file.
        shadowOf(audit).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, audit.findViewById(R.id.image).getVisibility());

        // a second thought: the card picked from the album replaces the shot
        click(audit.findViewById(R.id.image_container));
        click(inDialog(R.id.openAlbum));
        pickInGallery(audit, Color.RED);
        // The shown bitmap is red, so the album pick replaced the blue shot.
        assertPicture(Color.RED, ((BitmapDrawable) ((ImageView) audit.findViewById(R.id.image)).getDrawable()).getBitmap());

        click(audit.btnCommon);
        waitFor(audit::isFinishing);
        assertEquals(audit.getString(R.string.tip_success_card_file_upload), toast());
        JSONObject apply = apply(user);
        assertEquals("real_name", apply.getString("type"));
        assertEquals(1, apply.getIntValue("status"));
        // The file the backend serves for the application is also red, so the album picture is
        // what was uploaded.
        assertPicture(Color.RED, served(apply.getString("file")));

        // while the application waits, the screen only shows its state
        IdentityAuditActivity again = open(IdentityAuditActivity.class);
        // A fresh screen reads the waiting application: the tip appears, the button stays disabled
        // and canAudit is false.
        waitFor(() -> again.tipText.getVisibility() == View.VISIBLE);
        assertTrue(texts(again).contains("您的认证申请已提交，请耐心等待审核。"));
        assertFalse(again.btnCommon.isEnabled());
        assertFalse(again.canAudit);
    }
}
