package extra.i.shiju.account.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import extra.i.oldCode.Backend;
import extra.i.shiju.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.support.v4.app.DialogFragment;

import static extra.i.shiju.account.activity.LoginActivityTest.click;
import static extra.i.shiju.account.activity.LoginActivityTest.serverUser;
import static extra.i.shiju.account.activity.LoginActivityTest.toast;
import static extra.i.shiju.account.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A3 register: from the log-in screen, SMS code, then user/reg, then the success popup.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    private static void type(RegisterActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void register() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        click(login.findViewById(R.id.doRegister));
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), open.getComponent().getClassName());
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();

        type(activity, R.id.phone_input, "13700000001");
        click(activity.findViewById(R.id.sent_sms_button));
        waitFor(() -> "验证码已发送".equals(toast()));
        type(activity, R.id.check_code_input, Backend.start().smsCode("13700000001"));
        type(activity, R.id.password_input, "pass789");
        type(activity, R.id.confirm_password_input, "pass789");
        click(activity.findViewById(R.id.submit_button));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("注册成功弹框") != null);

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("注册成功弹框");
        assertEquals("注册成功", ((TextView) dialog.getView().findViewById(extra.i.R.id.dialog_content)).getText().toString());
        assertEquals("pass789", serverUser("mobile_phone", "13700000001").getString("pass"));
    }

    /** Guards, and the server's refusals handed on as toasts. */
    @Test
    public void refusals() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup().get();
        click(activity.findViewById(R.id.sent_sms_button));
        assertEquals("请输入手机号", toast());

        type(activity, R.id.phone_input, "13800000000");
        click(activity.findViewById(R.id.sent_sms_button));
        waitFor(() -> "该手机号已注册".equals(toast()));

        type(activity, R.id.phone_input, "13700000002");
        click(activity.findViewById(R.id.submit_button));
        assertEquals(activity.getString(R.string.text_msg_code_can_not_empty), toast());
        type(activity, R.id.check_code_input, "000000");
        type(activity, R.id.password_input, "pass789");
        type(activity, R.id.confirm_password_input, "pass780");
        click(activity.findViewById(R.id.submit_button));
        assertEquals(activity.getString(R.string.password_not_match_tip), toast());

        type(activity, R.id.confirm_password_input, "pass789");
        click(activity.findViewById(R.id.submit_button));
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(serverUser("mobile_phone", "13700000002"));
    }
}
