/*
 * Covers sign-up through RegisterActivity: the path from the login screen's register button
 * through an SMS code and matching passwords to the success dialog, and the refusals. Some
 * refusals are checked on the device and toasted at once; others come back from the server and are
 * awaited with waitFor. The SMS code is read from the server returned by Backend.start(), so the
 * send step must come first.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;
import android.widget.TextView;

import extra.i.oldCode.Backend;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.support.v4.app.DialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register: from the log-in screen, SMS code, then user/reg, then the success popup.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends JobKit {

    @Test
    public void register() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.doRegister));
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), open.getComponent().getClassName());
        RegisterActivity activity = open(RegisterActivity.class, open);

        type(activity, R.id.phone_input, "13700000001");
        click(activity.findViewById(R.id.sent_sms_button));
        // The toast appears only after the server has answered, so the code exists before it is
        // read below.
        waitFor(() -> "验证码已发送".equals(toast()));
        type(activity, R.id.check_code_input, Backend.start().smsCode("13700000001"));
        type(activity, R.id.password_input, "pass789");
        type(activity, R.id.confirm_password_input, "pass789");
        click(activity.findViewById(R.id.submit_button));
        // Success is a DialogFragment found by its tag; it is added only after the asynchronous
        // register call returns.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("注册成功弹框") != null);

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("注册成功弹框");
        // The dialog's text view id comes from extra.i.R, not from the app's own R.
        assertEquals("注册成功", ((TextView) dialog.getView().findViewById(extra.i.R.id.dialog_content)).getText().toString());
        // The new user row stores the typed password unchanged.
        assertEquals("pass789", find("users", "mobile_phone", "13700000001").getString("pass"));
    }

    /** Guards, and the server's refusals handed on as toasts. */
    @Test
    public void refusals() throws Exception {
        RegisterActivity activity = open(RegisterActivity.class);
        // With the phone empty the toast is shown at once, without any request.
        click(activity.findViewById(R.id.sent_sms_button));
        assertEquals("请输入手机号", toast());

        type(activity, R.id.phone_input, "13800000000");
        // An already-registered number is refused by the server, so the toast is awaited.
        click(activity.findViewById(R.id.sent_sms_button));
        waitFor(() -> "该手机号已注册".equals(toast()));

        type(activity, R.id.phone_input, "13700000002");
        // An empty code is checked on the device before the passwords are compared.
        click(activity.findViewById(R.id.submit_button));
        assertEquals(activity.getString(R.string.text_msg_code_can_not_empty), toast());
        type(activity, R.id.check_code_input, "000000");
        type(activity, R.id.password_input, "pass789");
        type(activity, R.id.confirm_password_input, "pass780");
        click(activity.findViewById(R.id.submit_button));
        // The password mismatch is also caught on the device, without a request.
        assertEquals(activity.getString(R.string.password_not_match_tip), toast());

        type(activity, R.id.confirm_password_input, "pass789");
        click(activity.findViewById(R.id.submit_button));
        // All device checks pass; the server rejects "000000", and the user row is never created.
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(find("users", "mobile_phone", "13700000002"));
    }
}
