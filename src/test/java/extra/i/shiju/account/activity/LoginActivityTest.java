/*
 * Drives LoginActivity under Robolectric through password sign-in and each third-party sign-in. It
 * then checks the activity's result intent, the user held by UserHelper and the server records
 * read back with find. Each test opens the screen through the JobKit base class, clicks its
 * buttons and waits on replies that arrive later before asserting. The QQ, Weibo and WeChat SDK
 * classes take an identity or auth code through static setters, so the tests that set one reset it
 * in a finally block to keep later tests from inheriting it.
 */
package extra.i.shiju.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import extra.i.component.helper.UserHelper;
import extra.i.oldCode.Constants;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.account.model.User;
import extra.i.shiju.wxapi.WXEntryActivity;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Password log in; third-party log in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends JobKit {

    /** Phone + password → toast, the user and session stored, RESULT_OK with the user, screen closed. */
    @Test
    public void logInWithPassword() throws Exception {
        // The empty Intent carries no extras. The phone and password pair signs in as server user
        // 7, as the later user id checks show.
        LoginActivity activity = logIn(new Intent(), "13800000000", "123456");

        assertEquals(activity.getString(R.string.msg_login_success), toast());
        // The user comes back as a Serializable extra under the key "user", so the caller can read
        // the account from the result alone.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        User user = (User) shadowOf(activity).getResultIntent().getSerializableExtra("user");
        assertEquals("7", user.getUserId());
        assertEquals("7", UserHelper.getUserId());
        assertEquals("13800000000", UserHelper.getUser().getTelephone());
        // A non-empty session id shows that login also set the global session held in Constants,
        // not only the user object.
        assertTrue(!Constants.LOGIN_SESSION_ID.isEmpty());
    }

    /** Guards and a refused password (sent with the keyboard's done key): the server's message is shown, the screen stays. */
    @Test
    public void logInRefused() throws Exception {
        LoginActivity activity = open(LoginActivity.class);
        // With both fields empty, the phone prompt comes first. Once the phone is filled, the
        // password prompt follows, so the guards run phone first, then password.
        click(activity.mLogin);
        assertEquals("请输入手机号", toast());
        activity.userNameEdit.setText("13800000000");
        click(activity.mLogin);
        assertEquals("请输入登录密码", toast());

        activity.userPsdEdit.setText("wrong1");
        // IME_ACTION_DONE on the password field submits like the login button. The refusal arrives
        // later, hence the wait before the toast matches.
        activity.userPsdEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "用户名或密码错误".equals(toast()));
        // Unlike the success path, a refusal must leave the screen open.
        assertTrue(!activity.isFinishing());
    }

    /** QQ and Weibo sign-ins give an identity → auth_login → logged in as that new account. */
    @Test
    public void logInWithQqAndWeibo() throws Exception {
        // The try/finally clears both static identities even when an assertion fails.
        try {
            Tencent.setTestIdentity("qq-open-1", "QQ昵称");
            LoginActivity activity = open(LoginActivity.class);
            click(activity.findViewById(R.id.QQLogin));
            // Waiting on isFinishing covers the whole chain: the SDK callback, the server's auth
            // login, then finish with the result.
            waitFor(activity::isFinishing);
            User user = (User) shadowOf(activity).getResultIntent().getSerializableExtra("user");
            assertEquals("QQ昵称", user.getNickName());
            // The nickname comes from the QQ identity. The id held by UserHelper must equal the
            // returned one, so the new account became the signed-in one.
            assertEquals(user.getUserId(), UserHelper.getUserId());

            SsoHandler.setTestIdentity("5550001");
            activity = open(LoginActivity.class);
            click(activity.findViewById(R.id.SinaLogin));
            waitFor(activity::isFinishing);
            user = (User) shadowOf(activity).getResultIntent().getSerializableExtra("user");
            assertEquals("新浪微博用户", user.getNickName());
            // The new user's server record keeps the Weibo uid under auth.weibo, which ties the
            // account to that identity.
            assertEquals("5550001", find("users", "uid", user.getUserId()).getJSONObject("auth").getString("weibo"));
        } finally {
            Tencent.setTestIdentity(null, null);
            SsoHandler.setTestIdentity(null);
        }
    }

    /**
     * WeChat: the button asks WeChat, whose answer opens WXEntryActivity with the code; that
     * screen trades the code for the WeChat user (openid, nickname), and its broadcast logs the app in.
     */
    @Test
    public void logInWithWeChat() throws Exception {
        LoginActivity activity = open(LoginActivity.class);
        try {
            // The auth code is set only around the click; finally resets it before the answer
            // intent is inspected.
            WXAPIFactory.setTestAuthCode("wx2048");
            click(activity.findViewById(R.id.MMLogin));
        } finally {
            WXAPIFactory.setTestAuthCode(null);
        }
        // The WeChat answer is a started-activity intent aimed at WXEntryActivity, which the test
        // then opens itself with that intent.
        Intent answer = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        WXEntryActivity weChat = open(WXEntryActivity.class, answer);
        // Both screens close: WXEntryActivity after trading the code, and LoginActivity after the
        // broadcast signs it in.
        waitFor(activity::isFinishing);
        assertTrue(weChat.isFinishing());
        User user = (User) shadowOf(activity).getResultIntent().getSerializableExtra("user");
        assertEquals("微信用户2048", user.getNickName());
        // The openid derived from code wx2048 is o-wx2048, stored under auth.weixin of the new
        // server user.
        assertEquals("o-wx2048", find("users", "uid", user.getUserId()).getJSONObject("auth").getString("weixin"));
    }

    /** A cancelled sign-in leaves the screen open (Weibo says so; WeChat's answer screen offers no retry). */
    @Test
    public void cancelledSignInStays() throws Exception {
        LoginActivity activity = open(LoginActivity.class);
        // With no identity set, the Weibo click reports the cancel toast at once, with no wait.
        click(activity.findViewById(R.id.SinaLogin));
        assertEquals(activity.getString(R.string.weibosdk_demo_toast_auth_canceled), toast());
        click(activity.findViewById(R.id.QQLogin));
        click(activity.findViewById(R.id.MMLogin));
        // With no auth code, the WeChat click still starts WXEntryActivity. Building it directly
        // with that intent checks that it hides the tips view and starts nothing further.
        WXEntryActivity weChat = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, weChat.findViewById(R.id.oauth_login_tips).getVisibility());
        assertNull(shadowOf(weChat).getNextStartedActivity());
        // None of the three cancelled sign-ins may close the login screen.
        assertTrue(!activity.isFinishing());
    }
}
