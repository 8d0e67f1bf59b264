/*
 * Second step of changing the phone number. The user enters a new number and an SMS code for it,
 * requested through AuthCodePresenter with type "changePhone". Submit sends both to the
 * modifyTelephone API. On success the cached user's telephone is updated, a toast is shown and
 * RESULT_OK is returned, which ChangePhoneSmsActivity passes on to its own caller.
 */
package extra.i.shiju.account.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import extra.i.shiju.account.model.manager.AccountManager;
import extra.i.shiju.common.presenter.AuthCodePresenter;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Inject;

/**
 * 更换手机号 /输入新手机号及短信验证码
 */
public class ChangePhoneSubmitActivity extends TempBaseActivity implements AuthCodePresenter.AuthCodeAct {

    /**
     * Package-private so ChangePhoneSubmitActivity_MembersInjector in the same package can assign
     * it.
     */
    @Inject
    SimpleApiPresenter presenter;

    @Inject
    AuthCodePresenter mCodePresenter;

    @Inject
    AccountManager accountManager;

    private SendSmsSimpleButton sendSmsButton;
    EditText phoneInput, codeInput;
    Button submitButton;

    @Override
    public void inject(ActivityComponent component) {
        component.injectChangePhoneSubmitActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_submit;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle("更换手机号");
        initViews();
    }

    public void initViews() {
        phoneInput = (EditText) findViewById(R.id.phone_input);
        codeInput = (EditText) findViewById(R.id.check_code_input);
        sendSmsButton = (SendSmsSimpleButton) findViewById(R.id.sent_sms_button);
        submitButton = (Button) findViewById(R.id.submit_button);
        // One watcher shared by both fields: each edit pushes the current number to the send
        // button and recomputes the submit button from both inputs.
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                sendSmsButton.setPhone(getPhone());
                UIHelper.updateButtonState(submitButton, phoneInput, codeInput);
            }
        };
        phoneInput.addTextChangedListener(watcher);
        codeInput.addTextChangedListener(watcher);
        // Applied once up front so the button reflects the empty fields before the first edit.
        UIHelper.updateButtonState(submitButton, phoneInput, codeInput);
        sendSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodePresenter.requestAuthCode("changePhone");
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * 提交新手机号
     */
    public void submit() {
        // Captured once as a final so the success callback stores exactly the number that was
        // sent, even if the field changes while the request runs.
        final String newPhone = getPhone();
        presenter.sendApiWithParams(Apis.modifyTelephone,
            accountManager.buildChangePhoneParams(newPhone, codeInput.getText().toString().trim()), new ApiCallback<Object>(this) {
                @Override
                public void onSuccess(IResult<Object> result) {
                    super.onSuccess(result);
                    // The cached user is updated only when logged in; either way the screen shows
                    // the toast and closes with RESULT_OK.
                    if (UserHelper.isLoggedIn()) {
                        UserHelper.getUser().setTelephone(newPhone);
                    }
                    ToastHelper.showToast("手机号修改成功");
                    setResult(RESULT_OK);
                    finish();
                }
            });
    }

    /**
     * Left empty, so an image-code requirement from the presenter has no effect here.
     */
    @Override
    public void onImageCodeRequired(boolean required) {

    }

    @Override
    public String getPhone() {
        // Trimmed, so leading or trailing spaces reach neither the send button nor the request.
        return phoneInput.getText().toString().trim();
    }

    @Override
    public void setButtonText(String text, boolean enabled) {
        sendSmsButton.setState(text, enabled);
    }
}
