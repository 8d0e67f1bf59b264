/*
 * Tests SMS password recovery. The success path starts from the login screen's link. It sends a
 * code for a newly created user, reads that code back from Backend, sets a new password and checks
 * the stored record changed. The refusal test goes through an unregistered phone, mismatched
 * passwords, a badly formed password and a wrong code. It ends by confirming user 7's password is
 * untouched.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;

import extra.i.oldCode.Backend;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recover the login password by SMS, from the log-in screen's "forget" link.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest extends JobKit {

    @Test
    public void recoverPassword() throws Exception {
        // The returned record is the server's copy of the user, so reading "pass" at the end shows
        // whether the reset reached it.
        JSONObject user = newServerUser("13600000001", "old111");
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.doForgetPsd));
        // The link only starts an intent, so the test opens the form from that intent itself.
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), open.getComponent().getClassName());
        ForgetPasswordActivity activity = open(ForgetPasswordActivity.class, open);

        type(activity, R.id.phone_input, "13600000001");
        click(activity.sendCodeButton);
        // The countdown label appears only once the code request was accepted.
        waitFor(() -> activity.sendCodeButton.getText().toString().endsWith("秒后重发"));
        // Submit stays unclickable until the code and both password fields are filled, as the
        // check after typing shows.
        assertFalse(activity.submitButton.isClickable());
        // Uses the code the backend issued for this phone, so the test does not depend on its
        // value.
        type(activity, R.id.check_code_input, Backend.start().smsCode("13600000001"));
        type(activity, R.id.password_input, "new222");
        type(activity, R.id.confirm_password_input, "new222");
        assertTrue(activity.submitButton.isClickable());
        click(activity.submitButton);
        waitFor(activity::isFinishing);

        // Checked after the screen finishes, since the success toast comes with the finish.
        assertEquals(activity.getString(R.string.pay_password_apply_success), toast());
        assertEquals("new222", user.getString("pass"));
    }

    /** Refusals: an unknown phone for the SMS, passwords that differ or break the format, a wrong code. */
    @Test
    public void refusals() throws Exception {
        // Opened directly, with no intent from the login screen.
        ForgetPasswordActivity activity = open(ForgetPasswordActivity.class);
        type(activity, R.id.phone_input, "13600000009");
        click(activity.sendCodeButton);
        waitFor(() -> "该手机号未注册".equals(toast()));
        // After the refusal the button keeps its starting label and stays enabled, so no countdown
        // started.
        assertEquals("获取验证码", activity.sendCodeButton.getText().toString());
        assertTrue(activity.sendCodeButton.isEnabled());

        type(activity, R.id.phone_input, "13800000000");
        type(activity, R.id.check_code_input, "000000");
        type(activity, R.id.password_input, "new222");
        type(activity, R.id.confirm_password_input, "new223");
        click(activity.submitButton);
        // The mismatch is caught on the device: the toast is there at once, with no waitFor.
        assertEquals(activity.getString(R.string.password_not_match_tip), toast());
        type(activity, R.id.password_input, "n2");
        type(activity, R.id.confirm_password_input, "n2");
        click(activity.submitButton);
        assertEquals(activity.getString(R.string.password_format_error), toast());

        // Matching, well-formed passwords reach the server, and the server refuses code "000000";
        // the screen stays open.
        type(activity, R.id.password_input, "new222");
        type(activity, R.id.confirm_password_input, "new222");
        click(activity.submitButton);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(activity.isFinishing());
        // User 7's stored password is still the original "123456".
        assertEquals("123456", find("users", "uid", 7).getString("pass"));
    }
}
