package extra.i.shiju.common.activity;

import android.content.Intent;
import android.webkit.WebView;

import extra.i.component.web.WebPlugin;
import extra.i.component.web.widget.AxdWebView;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web screen loads its page with the app's user agent and the andJs bridge, shows the
 * page title, runs shiju:// links of the page, and its close key goes where backType says.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends JobKit {

    /**
     * A null url is passed as a null extra, which the screen treats as having no address.
     */
    static WebViewActivity open(String url, int backType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("backType", backType);
        return open(WebViewActivity.class, intent);
    }

    @Test
    public void pageLoadsWithBridgeTitleAndLinks() {
        WebViewActivity activity = open("http://127.0.0.1/p.html", 0);
        WebView webView = find(activity.getWindow().getDecorView(), AxdWebView.class);
        ShadowWebView web = shadowOf(webView);
        assertEquals("http://127.0.0.1/p.html", web.getLastLoadedUrl());
        // The user agent must end with the "native/n" suffix.
        assertTrue(webView.getSettings().getUserAgentString(), webView.getSettings().getUserAgentString().endsWith("native/n"));
        assertTrue(web.getJavascriptInterface("andJs") instanceof WebPlugin);

        web.getWebChromeClient().onReceivedTitle(webView, "园区介绍");
        assertTrue(texts(activity).toString(), texts(activity).contains("园区介绍"));

        // A true result means the client handled the link itself. This discovery link starts
        // PromotionActivity.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, "shiju://go?page=discovery"));
        assertEquals("extra.i.shiju.home.activity.PromotionActivity",
                started(activity));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, "shiju://close"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeKeyFollowsBackType() {
        WebViewActivity plain = open(null, 0);
        // With no url the screen loads the bundled test.html asset.
        assertEquals("file:///android_asset/test.html",
                shadowOf(find(plain.getWindow().getDecorView(), AxdWebView.class)).getLastLoadedUrl());
        click(plain.findViewById(R.id.close));
        assertTrue(plain.isFinishing());

        WebViewActivity toHome = open("http://127.0.0.1/p.html", 1);
        click(toHome.findViewById(R.id.close));
        Intent home = shadowOf(toHome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // backType 1 makes close start Home with FLAG_ACTIVITY_CLEAR_TOP, which returns to a
        // running Home and closes the screens above it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
