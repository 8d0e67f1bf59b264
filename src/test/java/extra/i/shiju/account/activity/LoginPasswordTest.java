package extra.i.shiju.account.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import backend.StubServer;

import extra.i.component.helper.UserHelper;
import extra.i.oldCode.Backend;
import extra.i.shiju.R;
import extra.i.shiju.common.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static extra.i.shiju.account.activity.LoginActivityTest.click;
import static extra.i.shiju.account.activity.LoginActivityTest.logIn;
import static extra.i.shiju.account.activity.LoginActivityTest.newServerUser;
import static extra.i.shiju.account.activity.LoginActivityTest.serverUser;
import static extra.i.shiju.account.activity.LoginActivityTest.toast;
import static extra.i.shiju.account.activity.LoginActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A7 password hub (from the profile screen), A5 change the login password, A6 reset it by SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPasswordTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A7: profile → hub; the hub shows "set" or "change" pay password and the mail address. */
    @Test
    public void passwordHub() throws Exception {
        logIn("13900000000", "654321");
        UserInfoSetActivity profile = Robolectric.buildActivity(UserInfoSetActivity.class, new Intent()).setup().get();
        click(profile.findViewById(R.id.password_manage_text));
        Intent open = shadowOf(profile).getNextStartedActivity();
        assertEquals(PasswordManageActivity.class.getName(), open.getComponent().getClassName());
        PasswordManageActivity hub = Robolectric.buildActivity(PasswordManageActivity.class, open).setup().get();
        View change = hub.findViewById(R.id.pay_password_change_text);
        View set = hub.findViewById(R.id.pay_password_set_text);
        waitFor(() -> change.getVisibility() == View.VISIBLE && set.getVisibility() == View.GONE);
        waitFor(() -> hub.emailText.getText().length() > 0);
        assertEquals(serverUser("uid", "8").getString("mail").isEmpty() ? hub.getString(R.string.account_email_not_set)
                : serverUser("uid", "8").getString("mail"), hub.emailText.getText().toString());

        click(change);
        assertEquals(PayPasswordChangeActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        click(hub.findViewById(R.id.modify_psd_text));
        assertEquals(EditPasswordActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        logIn("13800000000", "123456");
        PasswordManageActivity hub7 = Robolectric.buildActivity(PasswordManageActivity.class, open).setup().get();
        waitFor(() -> hub7.findViewById(R.id.pay_password_set_text).getVisibility() == View.VISIBLE
                && hub7.findViewById(R.id.pay_password_change_text).getVisibility() == View.GONE);
        click(hub7.findViewById(R.id.pay_password_set_text));
        assertEquals(PayPasswordSetActivity.class.getName(), shadowOf(hub7).getNextStartedActivity().getComponent().getClassName());
    }

    /** A5: old, new, confirm → the server holds the new password and the screen closes. */
    @Test
    public void changePassword() throws Exception {
        newServerUser("4002", "13600000002", "old111");
        logIn("13600000002", "old111");
        EditPasswordActivity activity = Robolectric.buildActivity(EditPasswordActivity.class, new Intent()).setup().get();
        Button submit = (Button) activity.findViewById(R.id.btn_change);
        assertFalse(submit.isClickable());
        type(activity, R.id.et_old_pwd, "old111");
        type(activity, R.id.et_new_pwd, "new222");
        type(activity, R.id.et_confirm_pwd, "new222");
        assertTrue(submit.isClickable());
        click(submit);
        waitFor(activity::isFinishing);
        assertEquals("new222", serverUser("uid", "4002").getString("pass"));
    }

    /** A5 guards and the server's refusal of a wrong old password. */
    @Test
    public void changePasswordRefused() throws Exception {
        newServerUser("4004", "13600000004", "old111");
        logIn("13600000004", "old111");
        EditPasswordActivity activity = Robolectric.buildActivity(EditPasswordActivity.class, new Intent()).setup().get();
        Button submit = (Button) activity.findViewById(R.id.btn_change);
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
        type(activity, R.id.et_new_pwd, "n-2");
        type(activity, R.id.et_confirm_pwd, "n-2");
        click(submit);
        assertEquals(activity.getString(R.string.password_format_error), toast());

        type(activity, R.id.et_new_pwd, "new222");
        type(activity, R.id.et_confirm_pwd, "new222");
        click(submit);
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(activity.isFinishing());
        assertEquals("old111", serverUser("uid", "4004").getString("pass"));
    }

    /** A6: change screen's "forget" → reset by SMS to the masked phone → notice, confirm logs out. */
    @Test
    public void resetPassword() throws Exception {
        newServerUser("4003", "13600000003", "old111");
        logIn("13600000003", "old111");
        EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class, new Intent()).setup().get();
        click(edit.findViewById(R.id.forget_psd));
        Intent open = shadowOf(edit).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), open.getComponent().getClassName());
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, open).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.masked_phone_txt)).getText().toString().contains("136****0003"));

        Button submit = (Button) activity.findViewById(R.id.submit_button);
        click(submit);
        assertEquals(activity.getString(R.string.check_code_null_tip), toast());
        click(activity.findViewById(R.id.sent_sms_button));
        StubServer server = Backend.start();
        waitFor(() -> server.smsCode("13600000003") != null);
        type(activity, R.id.check_code_input, Backend.start().smsCode("13600000003"));
        type(activity, R.id.password_input, "new333");
        type(activity, R.id.confirm_password_input, "new333");
        click(submit);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog()).contains("温馨提示！"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog).contains(activity.getString(R.string.password_change_for_login_success)));
        assertEquals("new333", serverUser("uid", "4003").getString("pass"));

        click(button(dialog.getWindow().getDecorView(), "确定"));
        waitFor(() -> !UserHelper.isLoggedIn() && activity.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static List<String> texts(Dialog dialog) {
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static View button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
