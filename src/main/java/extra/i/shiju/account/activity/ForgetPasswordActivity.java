/*
 * Password reset screen. It has phone, code, new password and confirmation inputs, and
 * UIHelper.updateButtonState sets the submit button's state from them. The send-code button is
 * updated by AuthCodePresenter through setButtonText. The activity watches all four inputs to
 * refresh the submit state, and the phone input also has a ForgetPasswordActivity$3 watcher for
 * formatting.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.UIHelper;
import extra.i.component.listener.PsdVisibleChangeListener;
import extra.i.component.ui.widget.SendSmsSimpleButton;
import extra.i.shiju.account.presenter.PasswordPresenter;
import extra.i.shiju.common.presenter.AuthCodePresenter;

import javax.inject.Inject;

public class ForgetPasswordActivity extends TempBaseActivity implements TextWatcher, AuthCodePresenter.AuthCodeAct {
    @Inject
    AuthCodePresenter mAuthCodePresenter;

    SendSmsSimpleButton sendCodeButton;
    EditText phoneInput,codeInput,passwordInput,confirmPasswordInput;
    Button submitButton;
    @Inject
    PasswordPresenter presenter;

    @Override
    public void inject(ActivityComponent component) {
        component.injectForgetPasswordActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle(R.string.forget_psd);
        initViews();
    }

    public void initViews() {
        sendCodeButton = (SendSmsSimpleButton) findViewById(R.id.sent_sms_button);
        phoneInput = (EditText) findViewById(R.id.phone_input);
        // The phone input also gets the ForgetPasswordActivity$3 watcher added below, so each
        // phone edit refreshes the submit state twice.
        phoneInput.addTextChangedListener(this);
        codeInput = (EditText) findViewById(R.id.check_code_input);
        codeInput.addTextChangedListener(this);
        passwordInput = (EditText) findViewById(R.id.password_input);
        passwordInput.addTextChangedListener(this);
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_password_input);
        confirmPasswordInput.addTextChangedListener(this);
        submitButton = (Button) findViewById(R.id.submit_button);

        ImageButton password = (ImageButton) findViewById(R.id.ib_pwd_visible);
        ImageButton ensurePassworde = (ImageButton) findViewById(R.id.ib_pwd_sure_visible);
        // Each toggle switches the visibility of its own password field only.
        password.setOnClickListener(new PsdVisibleChangeListener(password, passwordInput));
        ensurePassworde.setOnClickListener(new PsdVisibleChangeListener(ensurePassworde, confirmPasswordInput));

        sendCodeButton.setOnClickListener(new ForgetPasswordActivity$1(this));
        submitButton.setOnClickListener(new ForgetPasswordActivity$2(this));
        phoneInput.addTextChangedListener(new ForgetPasswordActivity$3(this));
        // Called once at start so the submit button reflects the empty inputs before any typing.
        UIHelper.updateButtonState(submitButton, phoneInput, codeInput, passwordInput, confirmPasswordInput);
    }
    /**
     * Called by AuthCodePresenter to update the send-code button's label and enabled state.
     */
    @Override
    public void setButtonText(String s, boolean enabled) {
        sendCodeButton.setState(s, enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs for every watched input, so a change in any of the four fields re-evaluates the submit
     * button.
     */
    @Override
    public void afterTextChanged(Editable s) {
        UIHelper.updateButtonState(submitButton, phoneInput, codeInput, passwordInput, confirmPasswordInput);
    }

    /**
     * Left empty, so an image-code callback from the presenter changes nothing on this screen.
     */
    @Override
    public void onImageCodeRequired(boolean enabled) {

    }

    @Override
    public String getPhone() {
        // Returns the phone without the spaces inserted by formatting, the same form the submit
        // handler sends.
        return phoneInput.getText().toString().replace(" ", "");
    }
}
