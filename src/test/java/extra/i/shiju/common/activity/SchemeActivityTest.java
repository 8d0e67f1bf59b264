package extra.i.shiju.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import extra.i.component.helper.ActivityHelper;
import extra.i.component.web.widget.AxdWebView;
import extra.i.oldCode.JobKit;
import extra.i.shiju.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A shiju:// link from outside opens its screen (Home first when the app is not running) and
 * the link screen closes; an outside page opens at its own address.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeActivityTest extends JobKit {

    /**
     * Removes the top screen until peek() returns null, leaving the stack empty.
     */
    static void noScreens() {
        while (ActivityHelper.peek() != null) {
            ActivityHelper.remove(ActivityHelper.peek());
        }
    }

    static Intent link(String uri) {
        // A VIEW intent carrying the link as its data, the form an outside app sends.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void linkOpensHomeThenItsScreenAndCloses() {
        // the app is not running: no screen left from earlier tests
        noScreens();
        Activity scheme = Robolectric.buildActivity(SchemeActivity.class, link("shiju://go?page=feedback")).setup().get();
        ShadowActivity shadow = shadowOf(scheme);
        // (the latest started comes first)
        assertEquals(AdviceActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Home was started before the target, so it comes out second. Its intent is reused below
        // to create a running Home.
        Intent homeIntent = shadow.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        assertTrue(scheme.isFinishing());

        // with Home running, only the target opens
        noScreens();
        // Only create() is run for Home, which is enough for the next link to find a screen
        // already open.
        Activity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).create().get();
        scheme = Robolectric.buildActivity(SchemeActivity.class, link("shiju://openurl?url=http%3A%2F%2F127.0.0.1%2Fp")).setup().get();
        Intent web = shadowOf(scheme).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The url parameter is percent-encoded in the link, and the extra holds it decoded.
        assertEquals("http://127.0.0.1/p", web.getStringExtra("url"));
        // Nothing else was started, so Home is not opened a second time.
        assertNull(shadowOf(scheme).getNextStartedActivity());
        ActivityHelper.remove(home);

        // no link: nothing opens, the screen still closes
        scheme = open(SchemeActivity.class);
        assertNull(shadowOf(scheme).getNextStartedActivity());
        assertTrue(scheme.isFinishing());
    }

    @Test
    public void outsidePageLoadsItsOwnAddress() {
        Activity scheme = Robolectric.buildActivity(SchemeActivity.class,
                link("shiju://openurl?url=http%3A%2F%2F127.0.0.1%2Fpage&outsite=true")).setup().get();
        Intent web = shadowOf(scheme).getNextStartedActivity();
        // outsite=true in the link becomes from_type "outsite" on the web screen's intent.
        assertEquals("outsite", web.getStringExtra("from_type"));
        WebViewActivity page = open(WebViewActivity.class, web);
        WebView webView = find(page.getWindow().getDecorView(), AxdWebView.class);
        assertEquals("http://127.0.0.1/page", shadowOf(webView).getLastLoadedUrl());
        // Feeding a title to the chrome client checks that the page title reaches the screen's
        // header.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "外部页面");
        assertTrue(texts(page).contains("外部页面"));
    }
}
