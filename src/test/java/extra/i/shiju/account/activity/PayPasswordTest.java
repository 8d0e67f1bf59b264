/*
 * Walks through the pay-password screens: the SMS reset, the new-password entry shared by reset
 * and change, the bank-card check before setting and the old-password check before changing. Each
 * test starts from a new server user and reads its pay_pass afterwards. PayPasswordNewActivity
 * gets an int type extra, 2 from reset and 1 from change. It returns RESULT_OK, and the calling
 * screen then finishes too.
 */
package extra.i.shiju.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.StubServer;

import com.alibaba.fastjson.JSONObject;

import extra.i.oldCode.Backend;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SMS check for a pay-password reset, the new pay password typed twice, set (bank card
 * first) and change (old pay password first).
 */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest extends JobKit {

    /** Types the new pay password twice on PayPasswordNewActivity and taps next. */
    private static void typeTwice(PayPasswordNewActivity activity, String first, String second) throws Exception {
        // After the first entry, the screen asks for the password again, keeps next visible and
        // empties the field, so the second entry starts from empty.
        type(activity, R.id.pay_password_input, first);
        assertEquals(activity.getString(R.string.account_pay_password_pwd_is_required), toast());
        assertEquals(View.VISIBLE, activity.nextButton.getVisibility());
        assertEquals("", activity.pwdInput.getText().toString());
        type(activity, R.id.pay_password_input, second);
        // Next is clicked only after the second entry; the screen compares both entries on that
        // click.
        click(activity.nextButton);
    }

    /** SMS to the masked phone, code checked, new pay password twice → reset on the server. */
    @Test
    public void resetPayPassword() throws Exception {
        JSONObject user = logInAsNewServerUser("13600000005", "old111");
        PayPasswordResetActivity reset = open(PayPasswordResetActivity.class);
        // The phone is masked as on the login reset, so 13600000005 shows as 136****0005.
        assertTrue(((TextView) reset.findViewById(R.id.masked_phone_txt)).getText().toString().contains("136****0005"));

        click(reset.submitButton);
        // An empty code is caught before any request.
        assertEquals(reset.getString(R.string.text_msg_code_can_not_empty), toast());
        click(reset.findViewById(R.id.sms_send_btn));
        StubServer server = Backend.start();
        waitFor(() -> server.smsCode("13600000005") != null);
        // The code is set on the field directly, using the server's code for this phone, so the
        // check passes.
        reset.codeInput.setText(server.smsCode("13600000005"));
        click(reset.submitButton);
        // The code check returns later, so the test waits for a for-result start before taking it.
        waitFor(() -> shadowOf(reset).peekNextStartedActivityForResult() != null);
        Intent open = shadowOf(reset).getNextStartedActivityForResult().intent;
        assertEquals(PayPasswordNewActivity.class.getName(), open.getComponent().getClassName());
        // Type 2 marks the reset flow; the change flow passes 1.
        assertEquals(2, open.getIntExtra("type", 0));

        PayPasswordNewActivity activity = open(PayPasswordNewActivity.class, open);
        typeTwice(activity, "246810", "246810");
        waitFor(activity::isFinishing);
        // Reset shows its own success string, distinct from the one used for set and change.
        assertEquals(activity.getString(R.string.account_pay_password_reset_success), toast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("246810", user.getString("pay_pass"));

        // Delivering RESULT_OK back makes the reset screen finish with RESULT_OK as well, passing
        // the outcome up the chain.
        shadowOf(reset).receiveResult(open, Activity.RESULT_OK, null);
        assertTrue(reset.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
    }

    /** Wrong code: the server's refusal is shown, nothing opens. Two different entries: told, input cleared. */
    @Test
    public void resetRefusals() throws Exception {
        JSONObject user = logInAsNewServerUser("13600000006", "old111");
        PayPasswordResetActivity reset = open(PayPasswordResetActivity.class);
        // A wrong code reaches the server, which refuses it, so no screen may start.
        reset.codeInput.setText("000000");
        click(reset.submitButton);
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(reset).getNextStartedActivity());

        // PayPasswordNewActivity is built directly with type 2, since the refused code never opens
        // it.
        PayPasswordNewActivity activity = Robolectric.buildActivity(PayPasswordNewActivity.class,
                new Intent(reset, PayPasswordNewActivity.class).putExtra("type", 2)).setup().get();
        typeTwice(activity, "246810", "246811");
        assertEquals(activity.getString(R.string.account_pay_password_input_not_same), toast());
        assertEquals("", activity.pwdInput.getText().toString());
        assertFalse(activity.isFinishing());
        // On mismatched entries, the field is cleared, the screen stays open and the server's
        // pay_pass stays empty.
        assertEquals("", user.getString("pay_pass"));
    }

    /** Set: from the hub, bank card checked, then the pay password → set on the server. */
    @Test
    public void setPayPassword() throws Exception {
        JSONObject user = logInAsNewServerUser("13600000007", "old111");
        PasswordManageActivity hub = open(PasswordManageActivity.class);
        waitFor(() -> hub.findViewById(R.id.pay_password_set_text).getVisibility() == View.VISIBLE);
        click(hub.findViewById(R.id.pay_password_set_text));
        Intent open = shadowOf(hub).getNextStartedActivity();
        PayPasswordSetActivity activity = open(PayPasswordSetActivity.class, open);

        // A card number not among the user's bank_cards is refused by the server, and the card
        // field is cleared.
        type(activity, R.id.card_input, "6222000000000000");
        click(activity.nextButton);
        waitFor(() -> "银行卡号不正确".equals(toast()));
        assertEquals("", activity.cardInput.getText().toString());

        // The first card on the user record passes. The same screen then hides the card field and
        // shows the password field.
        type(activity, R.id.card_input, user.getJSONArray("bank_cards").getString(0));
        click(activity.nextButton);
        waitFor(() -> activity.pwdInput.getVisibility() == View.VISIBLE && activity.cardInput.getVisibility() == View.GONE);
        // Setting takes the pay password once, with no second entry, unlike
        // PayPasswordNewActivity.
        type(activity, R.id.pay_password_input, "135790");
        click(activity.nextButton);
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.account_pay_password_set_success), toast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("135790", user.getString("pay_pass"));
    }

    /** Change: a wrong old pay password is refused and cleared; the right one is checked, then the new one twice (type 1) → changed on the server. */
    @Test
    public void changePayPassword() throws Exception {
        // fluentPut gives the new user pay_pass 112233 before login, since the change flow needs
        // an existing pay password to check against.
        JSONObject user = newServerUser("13600000008", "old111").fluentPut("pay_pass", "112233");
        logIn("13600000008", "old111");
        PayPasswordChangeActivity change = open(PayPasswordChangeActivity.class);
        type(change, R.id.pay_password_input, "000000");
        click(change.findViewById(R.id.next_button));
        waitFor(() -> "支付密码错误".equals(toast()));
        // A refused old pay password is cleared from the field, and nothing starts.
        assertEquals("", change.pwdInput.getText().toString());
        assertNull(shadowOf(change).getNextStartedActivity());

        type(change, R.id.pay_password_input, "112233");
        click(change.findViewById(R.id.next_button));
        waitFor(() -> shadowOf(change).peekNextStartedActivityForResult() != null);
        Intent open = shadowOf(change).getNextStartedActivityForResult().intent;
        // Type 1 marks the change flow.
        assertEquals(1, open.getIntExtra("type", 0));

        PayPasswordNewActivity activity = open(PayPasswordNewActivity.class, open);
        typeTwice(activity, "445566", "445566");
        waitFor(activity::isFinishing);
        // Change reuses the set-success string, unlike reset.
        assertEquals(activity.getString(R.string.account_pay_password_set_success), toast());
        assertEquals("445566", user.getString("pay_pass"));
        // RESULT_OK coming back makes the change screen finish.
        shadowOf(change).receiveResult(open, Activity.RESULT_OK, null);
        assertTrue(change.isFinishing());
    }
}
