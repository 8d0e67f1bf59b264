/*
 * Lets a logged-in user reset the payment password by proving they hold their phone through an SMS
 * code. onResume takes the user's phone number, shows it masked and hands it to the send-SMS
 * button. Tapping that button asks AuthCodePresenter for a "resetPayPwd" code; getPhone and
 * setButtonText are the callbacks through which this screen gives out the number and takes button
 * text and state. Submitting posts the phone, the purpose and the typed code to the SMS-check API.
 * On success it opens PayPasswordNewActivity, and when that returns RESULT_OK this screen passes
 * RESULT_OK back and closes.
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

import butterknife.OnClick;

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
 * 支付密码 /密码重置,验证短信
 */
public class PayPasswordResetActivity extends TempBaseActivity implements AuthCodePresenter.AuthCodeAct {

    Button submitButton;

    private SendSmsSimpleButton sendSmsButton;
    private TextView maskedPhoneText;

    EditText codeInput;

    @Inject
    AuthCodePresenter mCodePresenter;

    @Inject
    SimpleApiPresenter presenter;

    private String phone;

    private User user;

    @Override
    public void inject(ActivityComponent component) {
        component.injectPayPasswordResetActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_atc_1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When no one is logged in, user is not cleared, so it keeps whatever an earlier resume
        // stored (null on the first one).
        if (UserHelper.isLoggedIn()) {
            user = UserHelper.getUser();
        }
        if (user != null) {
            if (user.getTelephone() != null && user.getTelephone().length() >= 7) {
                phone = user.getTelephone();
                // The mask keeps the first three digits and everything from index 7 on, e.g.
                // 13812345678 shows as 138****5678. A number shorter than 7 characters is not
                // shown.
                maskedPhoneText.setText(getString(R.string.unbind_sms_atc_hint,
                    phone.substring(0, 3) + "****" + phone.substring(7)));
                // The button receives the unmasked number, the same value checkSmg later sends for
                // verification.
                sendSmsButton.setPhone(phone);
            }
        }
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        initViews();
    }

    /**
     * onResume writes to maskedPhoneText and sendSmsButton, so these lookups must have run before
     * it.
     */
    public void initViews() {
        sendSmsButton = (SendSmsSimpleButton) findViewById(R.id.sms_send_btn);
        codeInput = (EditText) findViewById(R.id.invite_code_input);
        maskedPhoneText = (TextView) findViewById(R.id.masked_phone_txt);
        submitButton = (Button) findViewById(R.id.submit_btn);
        setTitle(R.string.title_reset_pay_password);
        // Syncs the submit button with the code field once now; the watcher below re-syncs it
        // after every edit.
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
                // The purpose string must stay equal to the one checkSmg sends with the code, so
                // change both together.
                mCodePresenter.requestAuthCode("resetPayPwd");
            }
        });
    }

    /**
     * 验证短信验证码
     */
    @OnClick(R.id.submit_btn)
    public void checkSmg() {
        String verifyCode = codeInput.getText().toString().trim();
        // The check uses trimmed text, so input of only spaces shows the toast and no request is
        // sent.
        if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
            ToastHelper.showToastRes(R.string.text_msg_code_can_not_empty);
            return;
        }
        // accountManager is an injected field declared further down; it must be injected before
        // the first submit tap.
        presenter.sendApiWithParams(Apis.smsCodeCheck,
            accountManager.buildVerifyCodeParams(phone, "resetPayPwd", verifyCode), new ApiCallback<Object>(this) {
                @Override
                public void onSuccess(IResult<Object> result) {
                    // The base callback runs first so its own success handling is kept before
                    // navigation.
                    super.onSuccess(result);
                    Intent intent = new Intent(PayPasswordResetActivity.this, PayPasswordNewActivity.class);
                        intent.putExtra("type", 2);
                    // The result for this request code comes back in onActivityResult below.
                    startActivityForResult(intent, requestCode);
                }
            }
            );

    }

    /**
     * Fixed at 100; onActivityResult's parameter has the same name, which is why it compares
     * against this.requestCode.
     */
    private final int requestCode = 100;

    @Inject
    AccountManager accountManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, leaves this screen open so the user can try again.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Left empty: this screen does not react when the presenter reports that an image code is or
     * is not required.
     */
    @Override
    public void onImageCodeRequired(boolean required) {

    }

    @Override
    public String getPhone() {
        // Null until onResume has found a telephone number of at least 7 characters.
        return phone;
    }

    @Override
    public void setButtonText(String text, boolean disabled) {
        sendSmsButton.setState(text, disabled);
    }
}
