package extra.i.component.ui.dialog;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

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
import org.robolectric.shadows.ShadowToast;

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
        webView = find(activity.getWindow().getDecorView());
    }

    static AxdWebView find(View view) {
        if (view instanceof AxdWebView) {
            return (AxdWebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AxdWebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        dialog.mLogin.performClick();
        for (int i = 0; i < 100 && dialog.getDialog() != null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(UserHelper.isLoggedIn());
        assertEquals("7", UserHelper.getUserId());
        assertNull(dialog.getDialog());
        assertTrue(shadowOf(webView).getLastLoadedUrl(), shadowOf(webView).getLastLoadedUrl().startsWith("javascript:onLogin(\"7\","));
    }

    @Test
    public void wrongPasswordStaysOpenAndForgetOpensReset() throws Exception {
        LoginDialog dialog = openPopup();
        dialog.mLogin.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        dialog.userNameEdit.setText("13800000000");
        dialog.userPsdEdit.setText("wrong");
        dialog.mLogin.performClick();
        for (int i = 0; i < 100 && !"用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserHelper.isLoggedIn());
        assertTrue(dialog.getDialog().isShowing());

        dialog.getDialog().findViewById(extra.i.shiju.R.id.doForgetPsd).performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
