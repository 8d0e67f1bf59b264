/*
 * Tests the update download: a 200000-byte file is uploaded to the server, its URL is set as the
 * update info, and the download service is bound by hand through the application's shadow. The
 * update screen is opened, and the test waits until it finishes and the service queues an install
 * intent, then checks the progress, intent type, file size and folder. A second screen then checks
 * that cancel stops the binder and closes the screen.
 */
package extra.i.shiju.account.activity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;

import extra.i.oldCode.Backend;
import extra.i.oldCode.Constants;
import extra.i.oldCode.JobKit;
import extra.i.oldCode.model.ReturnObject;
import extra.i.oldCode.service.ApkDownloadService;
import extra.i.shiju.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Legacy APK update: the screen binds the download service, shows the progress, and closes
 * when the APK is in; the service then asks to install it.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationUpdateActivityTest extends JobKit {

    /** Puts a file on the stand-in server (its upload call) and answers the URL it is served at. */
    private static String serve(byte[] file) throws Exception {
        // The boundary string must not occur in the body; the request holds a uid field and a
        // Filedata file part named app-release.apk.
        String boundary = "acc3boundary";
        HttpURLConnection conn = (HttpURLConnection) new URL(Backend.start().apiBase() + "common/upload").openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = conn.getOutputStream()) {
            // Each part is "--boundary", CRLF, its headers, a blank line, then its body; the
            // closing "--boundary--" line below ends the request.
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"uid\"\r\n\r\n7\r\n--" + boundary
                    + "\r\nContent-Disposition: form-data; name=\"Filedata\"; filename=\"app-release.apk\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(file);
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            in.transferTo(answer);
        }
        // Takes the first http URL with a /files/ path in the JSON reply, up to the next quote; if
        // none matches, the assertion message carries the whole reply.
        Matcher url = Pattern.compile("http://[^\"]+/files/[^\"]+").matcher(answer.toString("UTF-8"));
        assertTrue(answer.toString("UTF-8"), url.find());
        return url.group();
    }

    @Test
    public void downloadUpdate() throws Exception {
        // Each byte is the low eight bits of its index (0 to 255, repeating), so the content is
        // not uniform; only its length is compared later.
        byte[] apk = new byte[200000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        ReturnObject update = new ReturnObject();
        update.setUrl(serve(apk));
        // Set before the screen opens, so the download uses the URL just served.
        Constants.updateInfo = update;
        Application app = RuntimeEnvironment.getApplication();
        ((App) app).setReady(true);

        // the system side of binding: the service's binder handed to whoever binds it
        ApkDownloadService service = Robolectric.buildService(ApkDownloadService.class).create().get();
        Intent bind = new Intent(app, ApkDownloadService.class);
        IBinder binder = service.onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, ApkDownloadService.class), binder);

        NotificationUpdateActivity screen = open(NotificationUpdateActivity.class);
        // The screen must both start the service and bind it; the started-service queue shows the
        // start.
        assertEquals(ApkDownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // peekNextStartedActivity leaves the install intent queued, so getNextStartedActivity
        // below can still take it.
        waitFor(() -> screen.isFinishing() && shadowOf(service).peekNextStartedActivity() != null);
        // Runs posted main-thread work so the progress views show the final value before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前进度 ： 100%", screen.progressTv.getText().toString());
        assertEquals(100, screen.progressBar.getProgress());
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent's data path names the downloaded file; its length must equal all
        // 200000 uploaded bytes.
        java.io.File file = new java.io.File(install.getData().getPath());
        assertEquals(apk.length, file.length());
        assertEquals(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), file.getParentFile()); // the installer reads it

        // cancel: the download is stopped and the screen closes
        NotificationUpdateActivity again = open(NotificationUpdateActivity.class);
        // The binder is set only once the connection is made, and cancel is clicked after that.
        waitFor(() -> again.downloadBinder != null);
        click(again.findViewById(extra.i.shiju.R.id.cancel_btn));
        assertTrue(again.isFinishing());
        assertTrue(again.downloadBinder.isCancelled());
        // Drains any install intents the service queues as its thread ends, idling the main looper
        // after each, so none are left behind.
        Thread.sleep(500); // the download thread ends at its next chunk (or asks to install if it was done)
        while (shadowOf(service).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
