/*
 * Runs protocols from a real WebViewActivity page. open builds the screen for a URL, and call
 * hands a link to the web view client. Both then run waitFor(() -> true), which idles the looper
 * once and then 200 ms more. Answers to the page are read as the last URL loaded into the web
 * view, and started screens are read from the activity's shadow. endSession logs out after each
 * test, since one test saves a user.
 */
package extra.i.component.web;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import extra.i.component.helper.CDIHelper;
import extra.i.component.ui.dialog.LoginDialog;
import extra.i.component.web.widget.AxdWebView;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.account.activity.PayPasswordResetActivity;
import extra.i.shiju.account.model.User;
import extra.i.shiju.common.activity.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The page protocols SchemeDispatchTest leaves out, run from the web screen's own page:
 * resetPayPassword (answered from the screen's result), refresh, WebView/hideCloseButton, and
 * openurl's needLogin.
 */
@RunWith(RobolectricTestRunner.class)
public class WebProtocolsTest extends JobKit {
    WebViewActivity activity;
    WebView webView;

    void open(String url) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", url);
        activity = open(WebViewActivity.class, intent);
        webView = find(activity.getWindow().getDecorView(), AxdWebView.class);
        // The condition is always true, so the polling loop is skipped, and only the idle and the
        // extra 200 ms run, letting work posted during open finish.
        waitFor(() -> true);
    }

    void call(String url) throws Exception {
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
        // The same short idle lets the protocol's posted work run before the caller asserts.
        waitFor(() -> true);
    }

    @After
    public void endSession() {
        logOut();
    }

    @Test
    public void resetPayPasswordAnswersTheScreensResult() throws Exception {
        open("http://127.0.0.1/pay");
        call("shiju://resetPayPassword");
        // resetPayPassword starts PayPasswordResetActivity, and RESULT_OK from it is answered as
        // onAxdPayPasswordReset("success").
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayPasswordResetActivity.class.getName(), reset.getComponent().getClassName());
        shadowOf(activity).receiveResult(reset, Activity.RESULT_OK, new Intent());
        assertEquals("javascript:onAxdPayPasswordReset(\"success\")", shadowOf(webView).getLastLoadedUrl());

        call("shiju://resetPayPassword");
        // The second call starts its own reset screen; a canceled result with no data intent is
        // answered "cancel".
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("javascript:onAxdPayPasswordReset(\"cancel\")", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void refreshPutsTheUserIntoThePageAndHideCloseButtonHidesIt() throws Exception {
        User user = new User();
        user.setUserId("7");
        user.setSign("s7");
        // refresh reloads the page with the saved user put into its query, so uid=null&sign=null
        // becomes uid=7&sign=s7.
        CDIHelper.getInstance().userManager.saveUser(user);
        open("http://127.0.0.1/act?uid=null&sign=null");
        call("shiju://refresh");
        assertEquals("http://127.0.0.1/act?uid=7&sign=s7", shadowOf(webView).getLastLoadedUrl());

        // The close button is visible until the page sends WebView/hideCloseButton, which sets it
        // to GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.close).getVisibility());
        call("shiju://WebView/hideCloseButton");
        assertEquals(View.GONE, activity.findViewById(R.id.close).getVisibility());
    }

    @Test
    public void openurlThatNeedsLoginAsksForItFirst() throws Exception {
        // No session exists when the page opens, so needLogin finds none.
        logOut();
        open("http://127.0.0.1/list");
        call("shiju://openurl?url=http%3A%2F%2F127.0.0.1%2Fmine&needLogin=true");
        // No screen is started; the login popup shows under its tag instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("登录对话框") instanceof LoginDialog);
    }
}
