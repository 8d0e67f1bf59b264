package extra.i.shiju.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import extra.i.component.helper.UserHelper;
import extra.i.oldCode.Backend;
import extra.i.shiju.R;
import extra.i.shiju.account.model.User;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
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
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("last toast: " + toast(), done.getAsBoolean());
    }

    /** The text of the latest toast (the app's toasts carry their text in their own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(extra.i.component.R.id.toast_txt)).getText().toString();
    }

    /** A1: phone + password → toast, the user stored, RESULT_OK with the user, screen closed. */
    @Test
    public void logInWithPassword() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        activity.userNameEdit.setText("13800000000");
        activity.userPsdEdit.setText("123456");
        activity.mLogin.performClick();
        waitFor(activity::isFinishing);

        assertEquals(activity.getString(R.string.msg_login_success), toast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        User user = (User) shadowOf(activity).getResultIntent().getSerializableExtra("user");
        assertEquals("7", user.getUserId());
        assertEquals("7", UserHelper.getUserId());
        assertEquals("13800000000", UserHelper.getUser().getTelephone());
    }

    /** A1 guards and a refused password: the server's message is shown, the screen stays. */
    @Test
    public void logInRefused() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        activity.mLogin.performClick();
        assertEquals("请输入手机号", toast());
        activity.userNameEdit.setText("13800000000");
        activity.mLogin.performClick();
        assertEquals("请输入登录密码", toast());

        activity.userPsdEdit.setText("wrong1");
        activity.mLogin.performClick();
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertTrue(!activity.isFinishing());
    }
}
