/*
 * First step of changing the phone number. It shows the logged-in user's number masked and lets
 * the user request an SMS code for it through AuthCodePresenter. It then checks the entered code
 * with the smsCodeCheck API. On success it opens ChangePhoneSubmitActivity for result. When that
 * returns RESULT_OK, this screen also returns RESULT_OK and closes, so the caller sees one result
 * for the whole flow. The phone field is filled in onResume and read back by the presenter through
 * getPhone.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import extra.i.common.http.IResult;
import extra.i.component.base.SimpleTextWatcher;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.Apis;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.UIHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.thread.ApiCallback;
import extra.i.component.ui.widget.SendSmsSimpleButton;
import extra.i.shiju.R;
import extra.i.shiju.account.model.User;
import extra.i.shiju.account.model.manager.AccountManager;
import extra.i.shiju.common.presenter.AuthCodePresenter;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Inject;

/**
 * 更换手机号 /验证原手机短信
 */
public class ChangePhoneSmsActivity extends TempBaseActivity implements AuthCodePresenter.AuthCodeAct {

    Button submitButton;

    private SendSmsSimpleButton sendSmsButton;
    private TextView maskedPhoneText;

    EditText codeInput;

    /**
     * Package-private rather than private so ChangePhoneSmsActivity_MembersInjector, in the same
     * package, can assign it directly.
     */
    @Inject
    SimpleApiPresenter presenter;

    @Inject
    AuthCodePresenter mCodePresenter;

    @Inject
    AccountManager accountManager;

    /**
     * Set only in onResume, and only for a logged-in user whose number has at least 7 characters;
     * otherwise it stays null, and getPhone and the code check both use it as is.
     */
    private String phone;

    /**
     * Identifies the ChangePhoneSubmitActivity launch when its result comes back in
     * onActivityResult.
     */
    private final int requestCode = 100;

    @Override
    public void inject(ActivityComponent component) {
        component.injectChangePhoneSmsActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_atc_1;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        initViews();
    }

    public void initViews() {
        sendSmsButton = (SendSmsSimpleButton) findViewById(R.id.sms_send_btn);
        codeInput = (EditText) findViewById(R.id.invite_code_input);
        maskedPhoneText = (TextView) findViewById(R.id.masked_phone_txt);
        submitButton = (Button) findViewById(R.id.submit_btn);
        setTitle("更换手机号");
        // Run once before any typing so the button state matches the initial, empty code field;
        // the watcher repeats it after each edit.
        UIHelper.updateButtonState(submitButton, codeInput);
        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                UIHelper.updateButtonState(submitButton, codeInput);
            }
        });
        sendSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same "modifyTelephone" type is sent again with the code check in checkSms.
                mCodePresenter.requestAuthCode("modifyTelephone");
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkSms();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in onViewState, so the current cached number is
        // shown whenever the screen comes back to the front.
        User user = UserHelper.isLoggedIn() ? UserHelper.getUser() : null;
        if (user != null && user.getTelephone() != null && user.getTelephone().length() >= 7) {
            phone = user.getTelephone();
            // Masks characters 3 to 6: for 12345678901 the text gets 123****8901, and a
            // 7-character number keeps no tail after the stars.
            maskedPhoneText.setText(getString(R.string.unbind_sms_atc_hint,
                phone.substring(0, 3) + "****" + phone.substring(7)));
            sendSmsButton.setPhone(phone);
        }
    }

    /**
     * 验证原手机短信验证码，通过后输入新手机号
     */
    public void checkSms() {
        String verifyCode = codeInput.getText().toString().trim();
        // An empty or whitespace-only code stops here with a toast and sends no request.
        if (TextUtils.isEmpty(verifyCode)) {
            ToastHelper.showAltToastRes(R.string.text_msg_code_can_not_empty);
            return;
        }
        presenter.sendApiWithParams(Apis.smsCodeCheck,
            accountManager.buildVerifyCodeParams(phone, "modifyTelephone", verifyCode), new ApiCallback<Object>(this) {
                @Override
                public void onSuccess(IResult<Object> result) {
                    super.onSuccess(result);
                    startActivityForResult(new Intent(ChangePhoneSmsActivity.this, ChangePhoneSubmitActivity.class), requestCode);
                }
            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the submit screen ends this screen; a cancelled submit leaves the
        // user here to retry.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Left empty, so an image-code requirement reported by the presenter changes nothing on this
     * screen.
     */
    @Override
    public void onImageCodeRequired(boolean required) {

    }

    @Override
    public String getPhone() {
        return phone;
    }

    /**
     * Lets the presenter set the send button's text and enabled state.
     */
    @Override
    public void setButtonText(String text, boolean enabled) {
        sendSmsButton.setState(text, enabled);
    }
}
