/*
 * Tests the password screens reached from the profile: the hub that routes to the login and pay
 * password screens, the change-password form and the SMS reset. The hub shows either the set or
 * the change pay-password entry, depending on the signed-in user's server record, so the hub test
 * signs in as two users in turn. The change and reset tests sign in as a newly created server user
 * and keep its JSONObject, so the stored password can be read directly after each submit.
 */
package extra.i.shiju.account.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import backend.StubServer;

import com.alibaba.fastjson.JSONObject;

import extra.i.component.helper.UserHelper;
import extra.i.oldCode.Backend;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.common.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Password hub (from the profile screen), change the login password, reset it by SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPasswordTest extends JobKit {

    /** Profile → hub; the hub shows "set" or "change" pay password and the mail address. */
    @Test
    public void passwordHub() throws Exception {
        // User 8 has a pay password on the server, so its hub shows the change entry and hides the
        // set entry.
        logIn("13900000000", "654321");
        UserInfoSetActivity profile = open(UserInfoSetActivity.class);
        click(profile.findViewById(R.id.password_manage_text));
        // The profile click must start PasswordManageActivity. This intent is kept and reused
        // later to open a second hub.
        Intent open = shadowOf(profile).getNextStartedActivity();
        assertEquals(PasswordManageActivity.class.getName(), open.getComponent().getClassName());
        PasswordManageActivity hub = open(PasswordManageActivity.class, open);
        View change = hub.findViewById(R.id.pay_password_change_text);
        View set = hub.findViewById(R.id.pay_password_set_text);
        // Both visibilities are set only after the hub's load returns, so the test waits rather
        // than asserting at once.
        waitFor(() -> change.getVisibility() == View.VISIBLE && set.getVisibility() == View.GONE);
        waitFor(() -> hub.emailText.getText().length() > 0);
        // The expected text follows the hub's rule: the server's mail field, or the not-set string
        // when that field is empty.
        assertEquals(find("users", "uid", 8).getString("mail").isEmpty() ? hub.getString(R.string.account_email_not_set)
                : find("users", "uid", 8).getString("mail"), hub.emailText.getText().toString());

        click(change);
        assertEquals(PayPasswordChangeActivity.class.getName(), started(hub));
        click(hub.findViewById(R.id.modify_psd_text));
        assertEquals(EditPasswordActivity.class.getName(), started(hub));

        // Signing in as user 7 and reopening with the same intent shows that the hub reads the
        // current user, not the intent; user 7 gets the set entry instead.
        logIn("13800000000", "123456");
        PasswordManageActivity hub7 = open(PasswordManageActivity.class, open);
        waitFor(() -> hub7.findViewById(R.id.pay_password_set_text).getVisibility() == View.VISIBLE
                && hub7.findViewById(R.id.pay_password_change_text).getVisibility() == View.GONE);
        click(hub7.findViewById(R.id.pay_password_set_text));
        assertEquals(PayPasswordSetActivity.class.getName(), started(hub7));
    }

    /** Old, new, confirm → the server holds the new password and the screen closes. */
    @Test
    public void changePassword() throws Exception {
        JSONObject user = logInAsNewServerUser("13600000002", "old111");
        EditPasswordActivity activity = open(EditPasswordActivity.class);
        Button submit = (Button) activity.findViewById(R.id.btn_change);
        // The submit button starts unclickable and turns clickable once old, new and confirm are
        // all typed.
        assertFalse(submit.isClickable());
        type(activity, R.id.et_old_pwd, "old111");
        type(activity, R.id.et_new_pwd, "new222");
        type(activity, R.id.et_confirm_pwd, "new222");
        assertTrue(submit.isClickable());
        click(submit);
        waitFor(activity::isFinishing);
        // The record is read after the screen finishes, so the new password must reach the server
        // before the close.
        assertEquals("new222", user.getString("pass"));
    }

    /** Guards and the server's refusal of a wrong old password. */
    @Test
    public void changePasswordRefused() throws Exception {
        JSONObject user = logInAsNewServerUser("13600000004", "old111");
        EditPasswordActivity activity = open(EditPasswordActivity.class);
        Button submit = (Button) activity.findViewById(R.id.btn_change);
        // The local guards are checked in order: empty old password, old equal to new, confirm
        // differing from new, then a bad format. Each step fixes only what the previous toast
        // reported.
        type(activity, R.id.et_new_pwd, "new222");
        type(activity, R.id.et_confirm_pwd, "new222");
        click(submit);
        assertEquals(activity.getString(R.string.password_old_empty_tip), toast());
        type(activity, R.id.et_old_pwd, "new222");
        click(submit);
        assertEquals(activity.getString(R.string.password_old_equal_new), toast());
        type(activity, R.id.et_old_pwd, "bad111");
        type(activity, R.id.et_confirm_pwd, "new223");
        click(submit);
        assertEquals(activity.getString(R.string.password_not_match_tip), toast());
        // A short value with a hyphen, typed in both fields, trips only the format check, since
        // the other guards now pass.
        type(activity, R.id.et_new_pwd, "n-2");
        type(activity, R.id.et_confirm_pwd, "n-2");
        click(submit);
        assertEquals(activity.getString(R.string.password_format_error), toast());

        // With every local guard passing, the request reaches the server, which refuses the wrong
        // old password. The screen stays open and pass stays old111.
        type(activity, R.id.et_new_pwd, "new222");
        type(activity, R.id.et_confirm_pwd, "new222");
        click(submit);
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(activity.isFinishing());
        assertEquals("old111", user.getString("pass"));
    }

    /** Change screen's "forget" → reset by SMS to the masked phone → notice, confirm logs out. */
    @Test
    public void resetPassword() throws Exception {
        JSONObject user = logInAsNewServerUser("13600000003", "old111");
        EditPasswordActivity edit = open(EditPasswordActivity.class);
        // The forget link on the change screen starts ResetPasswordActivity, and that intent is
        // opened to continue the flow.
        click(edit.findViewById(R.id.forget_psd));
        Intent open = shadowOf(edit).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), open.getComponent().getClassName());
        ResetPasswordActivity activity = open(ResetPasswordActivity.class, open);
        // The phone shows its first three and last four digits, so 13600000003 becomes
        // 136****0003.
        assertTrue(((TextView) activity.findViewById(R.id.masked_phone_txt)).getText().toString().contains("136****0003"));

        Button submit = (Button) activity.findViewById(R.id.submit_button);
        // Submitting with no code is caught locally, before any request.
        click(submit);
        assertEquals(activity.getString(R.string.check_code_null_tip), toast());
        click(activity.findViewById(R.id.sent_sms_button));
        // The SMS code is read back from the StubServer that Backend.start returns. The wait
        // covers the send, which completes later.
        StubServer server = Backend.start();
        waitFor(() -> server.smsCode("13600000003") != null);
        type(activity, R.id.check_code_input, Backend.start().smsCode("13600000003"));
        type(activity, R.id.password_input, "new333");
        type(activity, R.id.confirm_password_input, "new333");
        click(submit);
        // Success shows a dialog instead of closing at once. The wait matches the dialog's title
        // before the message and the stored password are checked.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("温馨提示！"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains(activity.getString(R.string.password_change_for_login_success)));
        assertEquals("new333", user.getString("pass"));

        // Confirming the dialog signs the user out, closes the screen and starts SplashActivity.
        tap(dialog.getWindow().getDecorView(), "确定");
        waitFor(() -> !UserHelper.isLoggedIn() && activity.isFinishing());
        assertEquals(SplashActivity.class.getName(), started(activity));
    }
}
