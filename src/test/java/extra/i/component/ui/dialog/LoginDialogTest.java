package extra.i.component.ui.dialog;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import extra.i.component.Jobs;
import extra.i.component.helper.CDIHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.web.widget.AxdWebView;
import extra.i.oldCode.Backend;
import extra.i.shiju.account.activity.ForgetPasswordActivity;
import extra.i.shiju.common.activity.WebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * K1: a page's shiju://login while logged out opens the login popup; signing in there hands the
 * page uid and sign.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {
    WebViewActivity activity;
    WebView webView;

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Before
    public void openPage() {
        CDIHelper.getInstance().userManager.clearUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("url", "http://127.0.0.1/page");
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        webView = Jobs.find(activity.getWindow().getDecorView(), AxdWebView.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    LoginDialog openPopup() {
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "shiju://login?callback=onLogin"));
        idle();
        return (LoginDialog) activity.getSupportFragmentManager().findFragmentByTag("登录对话框");
    }

    @Test
    public void signingInFromThePopupAnswersThePage() throws Exception {
        LoginDialog dialog = openPopup();
        assertTrue(dialog.getDialog().isShowing());
        dialog.userNameEdit.setText("13800000000");
        dialog.userPsdEdit.setText("123456");
        Jobs.click(dialog.mLogin);
        Jobs.waitFor(() -> dialog.getDialog() == null);
        assertTrue(UserHelper.isLoggedIn());
        assertEquals("7", UserHelper.getUserId());
        assertNull(dialog.getDialog());
        assertEquals("登录成功", Jobs.toast());
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith("javascript:onLogin(\"7\","));
    }

    @Test
    public void wrongPasswordStaysOpenAndForgetOpensReset() throws Exception {
        LoginDialog dialog = openPopup();
        Jobs.click(dialog.mLogin);
        assertEquals("请输入手机号", Jobs.toast());
        dialog.userNameEdit.setText("13800000000");
        dialog.userPsdEdit.setText("wrong");
        Jobs.click(dialog.mLogin);
        Jobs.waitFor(() -> "用户名或密码错误".equals(Jobs.toast()));
        assertEquals("用户名或密码错误", Jobs.toast());
        assertFalse(UserHelper.isLoggedIn());
        assertTrue(dialog.getDialog().isShowing());

        Jobs.click(dialog.getDialog().findViewById(extra.i.shiju.R.id.doForgetPsd));
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
