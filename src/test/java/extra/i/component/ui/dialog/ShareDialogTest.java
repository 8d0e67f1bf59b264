package extra.i.component.ui.dialog;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.umeng.socialize.ShareAction;

import extra.i.component.web.widget.AxdWebView;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.common.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A page's shiju://share opens the share popup; a platform whose app is missing is named in a
 * toast, a share that goes through or fails is answered to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest extends JobKit {
    WebViewActivity activity;
    WebView webView;

    @Before
    public void openPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", "http://127.0.0.1/page");
        activity = open(WebViewActivity.class, intent);
        webView = find(activity.getWindow().getDecorView(), AxdWebView.class);
    }

    @After
    public void resetShare() {
        // The result is set through a static call, so clearing it keeps one test's outcome out of
        // the next.
        ShareAction.setTestResult(null);
    }

    ShareDialog share() {
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "shiju://share?title=T&content=C&url=http%3A%2F%2F127.0.0.1%2Fs"));
        shadowOf(Looper.getMainLooper()).idle();
        return (ShareDialog) activity.getSupportFragmentManager().findFragmentByTag("share_dialog");
    }

    /** Taps the grid cell of platform i (0 QQ, 1 微信, 2 微博, 3 朋友圈). */
    static void tap(ShareDialog dialog, int i) {
        GridView grid = dialog.gridView;
        // Cells may not exist before layout; when the grid has i or fewer children, the adapter
        // builds the cell without a parent, as in getView(2, null, grid) for i 2.
        View cell = grid.getChildCount() > i ? grid.getChildAt(i) : grid.getAdapter().getView(i, null, grid);
        click(cell.findViewById(R.id.btn_share));
    }

    @Test
    public void shareIsAnsweredToThePage() {
        ShareDialog dialog = share();
        // Four platforms are in the grid, in the order given by tap's comment.
        assertEquals(4, dialog.gridView.getAdapter().getCount());
        // Cell 1 gives the not-installed toast and leaves the popup open.
        tap(dialog, 1);
        assertEquals("未安装微信客户端", toast());
        assertTrue(dialog.getDialog().isShowing());

        // With the result set to true, cell 2 shares, the popup closes, and the page gets
        // onShareReturn("success").
        ShareAction.setTestResult(true);
        tap(dialog, 2);
        assertNull(dialog.getDialog());
        assertEquals("javascript:onShareReturn(\"success\")", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void failedShareIsAnsweredFail() {
        // The result is set before share(), so the first tap fails and is answered "fail".
        ShareAction.setTestResult(false);
        tap(share(), 2);
        assertEquals("javascript:onShareReturn(\"fail\")", shadowOf(webView).getLastLoadedUrl());
    }
}
