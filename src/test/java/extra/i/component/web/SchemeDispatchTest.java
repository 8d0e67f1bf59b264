package extra.i.component.web;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import extra.i.component.helper.CDIHelper;
import extra.i.component.helper.HttpActionHelper;
import extra.i.component.web.bean.WebCall;
import extra.i.shiju.account.model.User;
import extra.i.shiju.common.activity.WebViewActivity;
import extra.i.shiju.home.activity.HomeActivity;
import extra.i.shiju.home.activity.PromotionActivity;
import extra.i.shiju.home.model.HomeCommand;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * shiju:// links: navigation (go, openurl) through HttpActionHelper, page protocols (login, back,
 * close) through the web view's url interceptor.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeDispatchTest {
    FragmentActivity activity;
    WebView webView;
    /**
     * Every WebCall the intercepter hands to the page lands here, in order.
     */
    final List<WebCall> calls = new ArrayList<>();

    final WebInterface page = new WebInterface() {
        @Override public FragmentActivity getActivity3() { return activity; }
        @Override public WebView getWebView() { return webView; }
        // ArrayList.add returns true, so each call counts as handled.
        @Override public boolean handleCall(WebCall call) { return calls.add(call); }
        // Started activities are dropped here; no test reads them through this path.
        @Override public void startActivityForResult(Intent intent, int requestCode) { }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare WebView lets the shadow's canGoBack be set and its goBack count be read.
        webView = new WebView(activity);
    }

    private Intent open(String url) {
        // openUrl must report the link as handled, and the intent it started is returned.
        assertTrue(HttpActionHelper.openUrl(activity, url));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void goOpensTheNamedPageOrUrl() {
        // page=root opens HomeActivity with a HomeCommand whose type is the tab number, 2 here.
        Intent home = open("shiju://go?page=root&tab=2");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(2, ((HomeCommand) home.getParcelableExtra("command")).getType());

        assertEquals(PromotionActivity.class.getName(), open("shiju://go?page=discovery").getComponent().getClassName());

        Intent web = open("shiju://go?url=http%3A%2F%2F127.0.0.1%2Fa%3Fx%3D1&outsite=true");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a?x=1", web.getStringExtra("url"));
        assertEquals("outsite", web.getStringExtra("from_type"));
        // The links above, without keepPage=false, leave the calling activity open.
        assertFalse(activity.isFinishing());

        // keepPage=false finishes the calling activity once feedback is opened.
        open("shiju://go?page=feedback&keepPage=false");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openurlAndPlainHttpOpenTheWebScreen() {
        Intent web = open("shiju://openurl?url=http%3A%2F%2F127.0.0.1%2Fb");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/b", web.getStringExtra("url"));
        // openurl sets no from_type, unlike go with outsite.
        assertNull(web.getStringExtra("from_type"));

        assertEquals("http://127.0.0.1/c", open("http://127.0.0.1/c").getStringExtra("url"));
        // A bare scheme with no host is refused, and openUrl returns false.
        assertFalse(HttpActionHelper.openUrl(activity, "shiju://"));
    }

    @Test
    public void loginBackAndCloseRunOnThePage() {
        User user = new User();
        user.setUserId("u1");
        user.setSign("s1");
        // With this user saved, login answers the page with uid u1 and sign s1.
        CDIHelper.getInstance().userManager.saveUser(user);
        MyUrlIntercepter intercepter = new MyUrlIntercepter(page, Protocols.allProtocols);

        // The link is taken, and the page's onLogin is called once with the uid and the sign as
        // its arguments.
        assertTrue(intercepter.interceptUrl(activity, "shiju://login?callback=onLogin"));
        assertEquals(1, calls.size());
        assertEquals("onLogin", calls.get(0).getFuncName());
        assertEquals(Arrays.asList("u1", "s1"), Arrays.asList(calls.get(0).getArgs()));

        // With canGoBack true, back calls goBack once and leaves the activity open.
        shadowOf(webView).setCanGoBack(true);
        assertTrue(intercepter.interceptUrl(activity, "shiju://back"));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // close finishes the activity.
        assertTrue(intercepter.interceptUrl(activity, "shiju://close"));
        assertTrue(activity.isFinishing());

        // A plain http URL is not a protocol link, so the intercepter returns false.
        assertFalse(intercepter.interceptUrl(activity, "http://127.0.0.1/page"));
    }
}
