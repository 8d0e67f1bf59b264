package extra.i.shiju.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import extra.i.component.helper.UserHelper;
import extra.i.oldCode.Backend;
import extra.i.oldCode.Constants;
import extra.i.shiju.R;
import extra.i.shiju.account.model.User;
import extra.i.shiju.wxapi.WXEntryActivity;

import backend.Store;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A1 password log in; A2 third-party log in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("last toast: " + toast(), done.getAsBoolean());
    }

    /** A tap; the app's bound buttons ignore the next tap until the main looper has run. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The server's record of the user whose key has this value. */
    static JSONObject serverUser(String key, String value) throws Exception {
        Store store = Backend.start().store();
        synchronized (store) {
            for (Object u : store.data.getJSONArray("users")) {
                if (value.equals(((JSONObject) u).getString(key))) {
                    return (JSONObject) u;
                }
            }
        }
        return null;
    }

    /** Adds an account to the server (a copy of uid 7 under another uid, phone and password, no pay password). */
    static JSONObject newServerUser(String uid, String phone, String pass) throws Exception {
        Store store = Backend.start().store();
        synchronized (store) {
            JSONObject user = JSON.parseObject(serverUser("uid", "7").toJSONString(), Feature.OrderedField);
            user.put("uid", Long.parseLong(uid));
            user.put("name", phone);
            user.put("mobile_phone", phone);
            user.put("pass", pass);
            user.put("pay_pass", "");
            store.data.getJSONArray("users").add(user);
            return user;
        }
    }

    /** Logs in through this screen, as the app does before the screens that need a user. */
    static void logIn(String phone, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        activity.userNameEdit.setText(phone);
        activity.userPsdEdit.setText(password);
        click(activity.mLogin);
        waitFor(activity::isFinishing);
        assertEquals(phone, UserHelper.getUser().getTelephone());
    }

    /** The text of the latest toast (the app's toasts carry their text in their own view). */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(extra.i.component.R.id.toast_txt)).getText().toString();
    }

    /** A1: phone + password → toast, the user and session stored, RESULT_OK with the user, screen closed. */
    @Test
    public void logInWithPassword() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        activity.userNameEdit.setText("13800000000");
        activity.userPsdEdit.setText("123456");
        click(activity.mLogin);
        waitFor(activity::isFinishing);

        assertEquals(activity.getString(R.string.msg_login_success), toast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        User user = (User) shadowOf(activity).getResultIntent().getSerializableExtra("user");
        assertEquals("7", user.getUserId());
        assertEquals("7", UserHelper.getUserId());
        assertEquals("13800000000", UserHelper.getUser().getTelephone());
        assertTrue(!Constants.LOGIN_SESSION_ID.isEmpty());
    }

    /** A1 guards and a refused password (sent with the keyboard's done key): the server's message is shown, the screen stays. */
    @Test
    public void logInRefused() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        click(activity.mLogin);
        assertEquals("请输入手机号", toast());
        activity.userNameEdit.setText("13800000000");
        click(activity.mLogin);
        assertEquals("请输入登录密码", toast());

        activity.userPsdEdit.setText("wrong1");
        activity.userPsdEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertTrue(!activity.isFinishing());
    }

    /** A2: QQ and Weibo sign-ins give an identity → auth_login → logged in as that new account. */
    @Test
    public void logInWithQqAndWeibo() throws Exception {
        try {
            Tencent.setTestIdentity("qq-open-1", "QQ昵称");
            LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
            click(activity.findViewById(R.id.QQLogin));
            waitFor(activity::isFinishing);
            User user = (User) shadowOf(activity).getResultIntent().getSerializableExtra("user");
            assertEquals("QQ昵称", user.getNickName());
            assertEquals(user.getUserId(), UserHelper.getUserId());

            SsoHandler.setTestIdentity("5550001");
            activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
            click(activity.findViewById(R.id.SinaLogin));
            waitFor(activity::isFinishing);
            user = (User) shadowOf(activity).getResultIntent().getSerializableExtra("user");
            assertEquals("新浪微博用户", user.getNickName());
            assertEquals("5550001", serverUser("uid", user.getUserId()).getJSONObject("auth").getString("weibo"));
        } finally {
            Tencent.setTestIdentity(null, null);
            SsoHandler.setTestIdentity(null);
        }
    }

    /**
     * A2 WeChat: the button asks WeChat, whose answer opens WXEntryActivity with the code; the
     * OTHER_LOGIN_ACTION broadcast that screen sends with the WeChat user logs the app in.
     */
    @Test
    public void logInWithWeChat() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        try {
            WXAPIFactory.setTestAuthCode("wx-code-1");
            click(activity.findViewById(R.id.MMLogin));
            Intent answer = shadowOf(activity).getNextStartedActivity();
            assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        } finally {
            WXAPIFactory.setTestAuthCode(null);
        }
        Intent login = new Intent("extra.i.shiju.OTHER_LOGIN_ACTION");
        login.putExtra("other_login_type", Constants.TYPE_WEIXIN);
        login.putExtra("other_login_id", "wx-open-1");
        login.putExtra("other_login_name", "微信昵称");
        login.setPackage(activity.getPackageName());
        activity.sendBroadcast(login);
        waitFor(activity::isFinishing);
        User user = (User) shadowOf(activity).getResultIntent().getSerializableExtra("user");
        assertEquals("微信昵称", user.getNickName());
        assertEquals("wx-open-1", serverUser("uid", user.getUserId()).getJSONObject("auth").getString("weixin"));
    }

    /** A2: a cancelled sign-in leaves the screen open (Weibo says so; WeChat's answer screen offers no retry). */
    @Test
    public void cancelledSignInStays() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        click(activity.findViewById(R.id.SinaLogin));
        assertEquals(activity.getString(R.string.weibosdk_demo_toast_auth_canceled), toast());
        click(activity.findViewById(R.id.QQLogin));
        click(activity.findViewById(R.id.MMLogin));
        WXEntryActivity weChat = Robolectric.buildActivity(WXEntryActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, weChat.findViewById(R.id.oauth_login_tips).getVisibility());
        assertNull(shadowOf(weChat).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }
}
