/*
 * Tests profile editing and the two mobile-number changes against the StubServer from
 * Backend.start(), each with a fresh user created by logInAsNewServerUser. The JSONObject that
 * call returns is read after each save, so assertions see what the server stored. The two-step
 * change runs ChangePhoneSmsActivity, then ChangePhoneSubmitActivity, and feeds the second's
 * RESULT_OK back into the first; UpdateMobileActivity does the change on one screen with the
 * password.
 */
package extra.i.shiju.account.activity;

import android.app.Activity;
import android.content.Intent;

import backend.StubServer;

import com.alibaba.fastjson.JSONObject;

import extra.i.component.helper.UserHelper;
import extra.i.oldCode.Backend;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile and phone: UserInfoSetActivity, ChangePhoneSmsActivity -> ChangePhoneSubmitActivity,
 * UpdateMobileActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoSetActivityTest extends JobKit {

    @Test
    public void editProfileAndChangePhone() throws Exception {
        // The server handle is kept so SMS codes can be read from it instead of being guessed.
        StubServer server = Backend.start();
        JSONObject user = logInAsNewServerUser("13800000031", "313131");
        UserInfoSetActivity profile = open(UserInfoSetActivity.class);
        // The profile form is prefilled from the logged-in user's nickname.
        assertEquals("演示用户", profile.nickNameInput.getText().toString());
        profile.nickNameInput.setText("新昵称");
        profile.trueNameInput.setText("王五");
        click(profile.findViewById(R.id.submit_button));
        waitFor(() -> "保存成功".equals(toast()));
        // Saving updates the same user record the test holds.
        assertEquals("新昵称", user.getString("nickname"));
        assertEquals("王五", user.getString("true_name"));

        // the phone: a code to the old phone, then the new phone with its own code
        click(profile.findViewById(R.id.phone_text));
        // Tapping the phone row starts the SMS step for the old number.
        Intent smsStep = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChangePhoneSmsActivity.class.getName(), smsStep.getComponent().getClassName());
        ChangePhoneSmsActivity sms = open(ChangePhoneSmsActivity.class, smsStep);
        click(sms.findViewById(R.id.sms_send_btn));
        // The code exists only after the send request reaches the server, so the test waits before
        // typing it.
        waitFor(() -> server.smsCode("13800000031") != null);
        sms.codeInput.setText(server.smsCode("13800000031"));
        click(sms.submitButton);
        // The next step is started only after the server accepts the code.
        waitFor(() -> shadowOf(sms).peekNextStartedActivity() != null);
        Intent submitStep = shadowOf(sms).getNextStartedActivity();
        assertEquals(ChangePhoneSubmitActivity.class.getName(), submitStep.getComponent().getClassName());

        ChangePhoneSubmitActivity submit = open(ChangePhoneSubmitActivity.class, submitStep);
        submit.phoneInput.setText("13800000131");
        click(submit.findViewById(R.id.sent_sms_button));
        waitFor(() -> server.smsCode("13800000131") != null);
        submit.codeInput.setText(server.smsCode("13800000131"));
        click(submit.submitButton);
        waitFor(submit::isFinishing);
        assertEquals("手机号修改成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
        assertEquals("13800000131", user.getString("mobile_phone"));
        // Besides the server record, the locally held user from UserHelper now carries the new
        // number.
        assertEquals("13800000131", UserHelper.getUser().getTelephone());

        // The SMS step finishes once the submit step returns RESULT_OK.
        shadowOf(sms).receiveResult(submitStep, Activity.RESULT_OK, null);
        assertTrue(sms.isFinishing());
    }

    /** A wrong code to the old phone does not open the next step; an empty one is refused at once. */
    @Test
    public void wrongCode() throws Exception {
        logInAsNewServerUser("13800000032", "323232");
        ChangePhoneSmsActivity sms = open(ChangePhoneSmsActivity.class);
        click(sms.submitButton);
        // An empty code is refused on the device without a request.
        assertEquals(sms.getString(R.string.text_msg_code_can_not_empty), toast());
        sms.codeInput.setText("000000");
        click(sms.submitButton);
        waitFor(() -> "验证码错误".equals(toast()));
        // A wrong code starts nothing.
        assertEquals(null, shadowOf(sms).getNextStartedActivity());
    }

    @Test
    public void updateMobile() throws Exception {
        StubServer server = Backend.start();
        JSONObject user = logInAsNewServerUser("13800000033", "333333");
        UpdateMobileActivity update = open(UpdateMobileActivity.class);
        click(update.findViewById(R.id.sent_sms_button));
        // An empty phone is refused at once, before any request.
        assertEquals("请输入手机号", toast());
        update.phoneInput.setText("13800000133");
        click(update.findViewById(R.id.sent_sms_button));
        waitFor(() -> "验证码已发送".equals(toast()));
        update.codeInput.setText(server.smsCode("13800000133"));
        // The account's current password is part of this form's submission.
        update.passwordInput.setText("333333");
        click(update.findViewById(R.id.submit_button));
        waitFor(update::isFinishing);
        assertEquals("手机号修改成功", toast());
        assertEquals("13800000133", user.getString("mobile_phone"));
    }
}
