/*
 * Opens WebViewActivity on a page URL, finds its AxdWebView and calls the web view's download
 * listener directly to check two paths. A known apk link is queued with the system DownloadManager
 * under a title and a file name, and SPHelper keeps the download id and the file path. A later
 * ACTION_DOWNLOAD_COMPLETE broadcast carrying that id leads to an install intent on the stored
 * file. An unknown apk link starts a browser VIEW intent instead and leaves the stored download id
 * as it was. open, find, toast and waitFor come from JobKit.
 */
package extra.i.component.receiver;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import extra.i.component.helper.SPHelper;
import extra.i.component.web.widget.AxdWebView;
import extra.i.oldCode.JobKit;
import extra.i.shiju.common.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An apk link of a known app in a page goes to the DownloadManager; when that download completes
 * the receiver opens the installer. Other links open in the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadBroadcastReceiverTest extends JobKit {

    @Test
    public void knownApkIsDownloadedThenInstalled() throws Exception {
        // Set before the page opens, so external storage reads as mounted when the download
        // starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        Intent page = new Intent(app, WebViewActivity.class);
        page.putExtra("url", "http://127.0.0.1/page");
        WebViewActivity activity = open(WebViewActivity.class, page);
        WebView webView = find(activity.getWindow().getDecorView(), AxdWebView.class);

        String apk = "http://127.0.0.1/aixuedai/wallet.apk";
        // Calling the listener the page registered on the web view starts the same path a tapped
        // download link would.
        shadowOf(webView).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 1000);
        assertEquals("开始下载样例钱包", toast());
        // The id saved under downloadid is used both to look up the queued request and to match
        // the completion broadcast.
        long id = SPHelper.getLong2("downloadid");
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id));
        assertEquals(apk, request.getUri().toString());
        assertEquals("样例钱包", request.getTitle());
        // downloaduri holds the path the download was given. Its file name starts with
        // samplewallet.
        File file = new File(SPHelper.getString4("downloaduri"));
        assertTrue(file.getName().startsWith("samplewallet"));

        // the download manager finishes: the installer opens on the file
        assertTrue(file.createNewFile());
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        done.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        app.sendBroadcast(done);
        // Gives the broadcast a chance to be delivered before the next started activity is read.
        waitFor(() -> true);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(file.getAbsolutePath(), install.getData().getPath());

        // any other apk opens in the browser
        shadowOf(webView).getDownloadListener().onDownloadStart("http://127.0.0.1/other.apk", "", "", "application/vnd.android.package-archive", 1000);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1/other.apk", browser.getDataString());
        // The stored id is unchanged, which shows that the browser path queued no new download.
        assertEquals(id, SPHelper.getLong2("downloadid"));
    }
}
