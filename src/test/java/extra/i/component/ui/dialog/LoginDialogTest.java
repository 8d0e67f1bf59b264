package extra.i.component.ui.dialog;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import extra.i.component.helper.UserHelper;
import extra.i.component.web.widget.AxdWebView;
import extra.i.oldCode.JobKit;
import extra.i.shiju.account.activity.ForgetPasswordActivity;
import extra.i.shiju.common.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A page's shiju://login while logged out opens the login popup; signing in there hands the
 * page uid and sign.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest extends JobKit {
    WebViewActivity activity;
    WebView webView;

    @Before
    public void openPage() {
        // Logging out before the page opens makes the login link show the popup.
        logOut();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", "http://127.0.0.1/page");
        activity = open(WebViewActivity.class, intent);
        // find walks the decor view and returns the first AxdWebView, whose client handles the
        // shiju links.
        webView = find(activity.getWindow().getDecorView(), AxdWebView.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    LoginDialog openPopup() {
        // true means the client took the link; the callback name onLogin is the function the page
        // is answered with later.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "shiju://login?callback=onLogin"));
        idle();
        // A popup that never showed gives null here, and the caller's getDialog() then fails.
        return (LoginDialog) activity.getSupportFragmentManager().findFragmentByTag("登录对话框");
    }

    @Test
    public void signingInFromThePopupAnswersThePage() throws Exception {
        LoginDialog dialog = openPopup();
        assertTrue(dialog.getDialog().isShowing());
        dialog.userNameEdit.setText("13800000000");
        dialog.userPsdEdit.setText("123456");
        click(dialog.mLogin);
        // The sign-in is answered in the background, and the popup's dialog becomes null once it
        // closes.
        waitFor(() -> dialog.getDialog() == null);
        assertTrue(UserHelper.isLoggedIn());
        assertEquals("7", UserHelper.getUserId());
        assertNull(dialog.getDialog());
        assertEquals("登录成功", toast());
        // The page is answered by loading javascript:onLogin("7", ...) into the web view; only the
        // prefix with the uid is checked, so the sign argument is left open.
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith("javascript:onLogin(\"7\","));
    }

    @Test
    public void wrongPasswordStaysOpenAndForgetOpensReset() throws Exception {
        LoginDialog dialog = openPopup();
        // A tap with both fields empty is refused with the phone prompt toast.
        click(dialog.mLogin);
        assertEquals("请输入手机号", toast());
        dialog.userNameEdit.setText("13800000000");
        dialog.userPsdEdit.setText("wrong");
        click(dialog.mLogin);
        // waitFor ends when the server's rejection shows as the latest toast.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertEquals("用户名或密码错误", toast());
        assertFalse(UserHelper.isLoggedIn());
        assertTrue(dialog.getDialog().isShowing());

        // doForgetPsd is looked up in the popup's own views, and started() reads the class of the
        // next intent the page started.
        click(dialog.getDialog().findViewById(extra.i.shiju.R.id.doForgetPsd));
        assertEquals(ForgetPasswordActivity.class.getName(), started(activity));
    }
}
