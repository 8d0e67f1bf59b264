/*
 * Opens AboutActivity, posts a NeedUpdateEvent through EventHelper and reads the prompt it raises
 * by walking that dialog's view tree for texts and buttons. Tapping the update button adds a
 * DownloadProgressDialog fragment under a fixed tag. That fragment downloads from a MockWebServer
 * into the activity's external Downloads folder and goes away when it finishes. Two cases are
 * checked. A non-forced update gets its 5000-byte file saved and then rejected by the signature
 * check. A forced update has a single button, and its 404 download ends with a failure toast and
 * the fragment removed.
 */
package extra.i.component.ui.dialog;

import android.app.Dialog;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import extra.i.component.event.NeedUpdateEvent;
import extra.i.component.helper.EventHelper;
import extra.i.oldCode.JobKit;
import extra.i.shiju.common.activity.AboutActivity;
import extra.i.shiju.common.model.AppUpdate;

import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The update prompt a NeedUpdateEvent raises on the top screen, and the in-app download its
 * update button starts.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadProgressDialogTest extends JobKit {
    /**
     * Created and taken through setup in open(). Its fragment manager is where the progress dialog
     * is looked up.
     */
    AboutActivity activity;

    @Before
    public void open() {
        // Set before setup, so external storage reads as mounted for the whole test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    /**
     * force is "y" or "n". With "y" the prompt has no postpone button, as the second test checks.
     */
    static AppUpdate update(String force, String url) {
        AppUpdate update = new AppUpdate();
        update.setForceUpdate(force);
        update.setContent("修复已知问题");
        update.setDownloadUrl(url);
        return update;
    }

    /** Texts of the latest dialog's text views and buttons, in order. */
    public static List<String> prompt(List<Button> buttons) {
        // Fills buttons as a side effect, so callers can click by index. In the two-button prompt,
        // index 1 is the update button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts, buttons);
        return texts;
    }

    /**
     * Depth-first walk. A Button is recorded in buttons and, being a TextView, its label also
     * joins texts. Text views with empty text are skipped, and only non-TextView groups are
     * descended into.
     */
    static void collect(android.view.View view, List<String> texts, List<Button> buttons) {
        if (view instanceof Button) {
            buttons.add((Button) view);
        }
        if (view instanceof TextView) {
            if (((TextView) view).length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts, buttons);
            }
        }
    }

    @Test
    public void updateButtonDownloadsTheApkAndChecksItsSignature() throws Exception {
        byte[] apk = new byte[5000];
        MockWebServer server = new MockWebServer();
        // throttleBody sends 1024 bytes every 100 ms, so the 5000-byte body takes about half a
        // second and the progress fragment stays around long enough to be found.
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)).throttleBody(1024, 100, TimeUnit.MILLISECONDS));
        server.start();
        try {
            EventHelper.post(new NeedUpdateEvent(update("n", server.url("/app.apk").toString())));
            waitFor(() -> true);
            List<Button> buttons = new ArrayList<>();
            List<String> texts = prompt(buttons);
            assertEquals("[版本更新, 修复已知问题, 以后再说, 立即更新]", texts.toString());

            click(buttons.get(1));
            // The progress fragment is added under the tag 下载进度弹框 after the click. Waiting first
            // for it to appear and then for its dialog to become null spans the whole download.
            waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("下载进度弹框") != null);
            DownloadProgressDialog dialog = (DownloadProgressDialog) activity.getSupportFragmentManager().findFragmentByTag("下载进度弹框");
            waitFor(() -> dialog.getDialog() == null);
            assertEquals("/app.apk", server.takeRequest().getPath());
            // fileName names the saved file under the activity's external Downloads dir. Its
            // length must equal the 5000 bytes served.
            File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), dialog.fileName);
            assertEquals(apk.length, saved.length());
            // not signed like the app: not installed
            assertEquals("安装包校验错误,请卸载后安装...", toast());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void forcedUpdateHasOnlyTheUpdateButtonAndReportsAFailedDownload() throws Exception {
        MockWebServer server = new MockWebServer();
        // Every request waits 200 ms and then answers 404, so the progress fragment exists briefly
        // before the failure arrives.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                Thread.sleep(200);
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        EventHelper.post(new NeedUpdateEvent(update("y", server.url("/app.apk").toString())));
        waitFor(() -> true);
        List<Button> buttons = new ArrayList<>();
        assertEquals("[版本更新, 修复已知问题, 立即更新]", prompt(buttons).toString());

        // The forced prompt has only one button, so index 0 is the update button.
        click(buttons.get(0));
        waitFor(() -> "下载失败".equals(toast()));
        assertEquals("下载失败", toast());
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("下载进度弹框") == null);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("下载进度弹框"));
        server.shutdown();
    }
}
