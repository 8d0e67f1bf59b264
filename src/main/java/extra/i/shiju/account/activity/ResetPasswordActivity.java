/*
 * Screen for resetting the logged-in user's password with an SMS code. On resume it takes the
 * user's phone number, shows it masked and hands it to the send button. The send-code and submit
 * listeners read the phone number and the input fields directly from this activity. Every text
 * change in the three inputs re-runs UIHelper.updateButtonState on the submit button, and the
 * activity serves AuthCodePresenter through setButtonText and getPhone.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.UIHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.listener.PsdVisibleChangeListener;
import extra.i.component.ui.widget.SendSmsSimpleButton;
import extra.i.shiju.account.model.User;
import extra.i.shiju.account.presenter.PasswordPresenter;
import extra.i.shiju.common.presenter.AuthCodePresenter;

import javax.inject.Inject;

public class ResetPasswordActivity extends TempBaseActivity implements TextWatcher, AuthCodePresenter.AuthCodeAct {
    private User user;
    //验证码界面
    @Inject
    AuthCodePresenter mAuthCodePresenter;

    @Inject
    PasswordPresenter passwordPresenter;
    private Button submitButton;
    /**
     * Package-private so that ResetPasswordSubmitListener can read them on submit.
     */
    EditText authCodeEdit, passwordEdit, confirmPasswordEdit;
    private SendSmsSimpleButton sendSmsButton;
    /**
     * Set in onResume and read by getPhone and the submit listener; it stays null until a user
     * with a non-empty telephone is found.
     */
    String phone;
    private TextView phoneTextView;

    @Override
    public void inject(ActivityComponent component) {
        component.injectResetPasswordActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void onViewState(Bundle savedInstance) {
        setTitle(getString(R.string.title_reset_password));
        initViews();
    }

    /**
     * Looks views up by id, so it has to run after the layout is in place. The updateButtonState
     * call near the end sets the submit button's starting state before anything is typed.
     */
    public void initViews() {
        sendSmsButton = (SendSmsSimpleButton) findViewById(R.id.sent_sms_button);
        phoneTextView = (TextView) findViewById(R.id.masked_phone_txt);
        submitButton = (Button) findViewById(R.id.submit_button);
        authCodeEdit = (EditText) findViewById(R.id.check_code_input);
        confirmPasswordEdit = (EditText) findViewById(R.id.confirm_password_input);
        passwordEdit = (EditText) findViewById(R.id.password_input);
        ImageButton passwordShow =  (ImageButton) findViewById(R.id.ib_pwd_visible);
        ImageButton confirmPasswordShow = (ImageButton) findViewById(R.id.ib_pwd_sure_visible);
        passwordShow.setOnClickListener(new PsdVisibleChangeListener(passwordShow, passwordEdit));
        confirmPasswordShow.setOnClickListener(new PsdVisibleChangeListener(confirmPasswordShow, confirmPasswordEdit));
        // The activity itself watches all three inputs, so any edit lands in afterTextChanged.
        confirmPasswordEdit.addTextChangedListener(this);
        authCodeEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
        submitButton.setOnClickListener(new ResetPasswordSubmitListener(this));
        UIHelper.updateButtonState(submitButton, authCodeEdit, passwordEdit, confirmPasswordEdit);
        sendSmsButton.setOnClickListener(new AuthCodeClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the user is not logged in, user keeps whatever an earlier resume stored.
        if (UserHelper.isLoggedIn()) {
            user = UserHelper.getUser();
        }
        if (user != null && !TextUtils.isEmpty(user.getTelephone())) {
            phone = user.getTelephone();
            // A short number raises a toast and returns before the masking below.
            if (phone.length() < 11) {
                ToastHelper.showToastRes(R.string.phone_length_error);
                return;
            }
            // Masks the fourth to seventh digits: "12345678901" becomes "123****8901". The length
            // check above keeps substring(7) in range.
            phoneTextView.setText(getString(R.string.reset_password_phone_hint, phone.substring(0, 3) + "****" + phone.substring(7)));
            sendSmsButton.setPhone(phone);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Re-checks the submit button on every edit in any of the three inputs.
        UIHelper.updateButtonState(submitButton, authCodeEdit, passwordEdit, confirmPasswordEdit);
    }

    @Override
    public void setButtonText(String text, boolean enabled) {
        // Applies the presenter's label and enabled flag to the send button.
        sendSmsButton.setState(text, enabled);
    }

    @Override
    public void onImageCodeRequired(boolean required) {
        //do nothing
    }

    @Override
    public String getPhone() {
        // Returns the unmasked number, or null before onResume has found one.
        return phone;
    }
}
