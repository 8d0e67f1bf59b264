/*
 * Registration screen where one click handler serves both the send-code and submit buttons. Both
 * need a non-empty phone. Send-code posts the phone with type "register" to the smsCode API.
 * Submit checks the code, the password and its confirmation, in that order, before posting phone,
 * code and password to userReg. It then shows a success dialog.
 */
package extra.i.shiju.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import extra.i.common.http.IResult;
import extra.i.common.util.PassWordEncryptUtil;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.Apis;
import extra.i.component.helper.TaskHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.ApiCallback;
import extra.i.component.ui.dialog.RegisterSuccessDialog$Builder;
import extra.i.shiju.R;
import extra.i.shiju.account.model.User;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户注册：手机号 + 短信验证码 + 密码
 */
public class RegisterActivity extends TempBaseActivity implements View.OnClickListener {

    EditText phoneInput, codeInput, passwordInput, confirmPasswordInput;

    @Override
    public void inject(ActivityComponent component) {
        component.injectRegisterActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle("注册");
        phoneInput = (EditText) findViewById(R.id.phone_input);
        codeInput = (EditText) findViewById(R.id.check_code_input);
        passwordInput = (EditText) findViewById(R.id.password_input);
        confirmPasswordInput = (EditText) findViewById(R.id.confirm_password_input);
        findViewById(R.id.sent_sms_button).setOnClickListener(this);
        findViewById(R.id.submit_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = phoneInput.getText().toString().trim();
        // Checked before the button is identified, so an empty phone blocks both sending a code
        // and registering.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast("请输入手机号");
            return;
        }
        // The map starts with the phone for both requests; each branch adds its own keys.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phone", phone);
        if (v.getId() == R.id.sent_sms_button) {
            params.put("type", "register");
            TaskHelper.executeApi(this, Apis.smsCode, params, new ApiCallback<String>(this) {
                @Override
                public void onSuccess(IResult<String> result) {
                    super.onSuccess(result);
                    ToastHelper.showToast("验证码已发送");
                }
            });
            // Return keeps the send-code click from falling through to the register checks below.
            return;
        }
        String password = passwordInput.getText().toString().trim();
        // Only the first failing check is reported: with both code and password empty, just the
        // code message shows.
        if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
            ToastHelper.showAltToastRes(R.string.text_msg_code_can_not_empty);
        } else if (TextUtils.isEmpty(password)) {
            ToastHelper.showToast("请输入登录密码");
        } else if (!password.equals(confirmPasswordInput.getText().toString().trim())) {
            ToastHelper.showAltToastRes(com.shiju.main.R.string.password_not_match_tip);
        } else {
            params.put("checkCode", codeInput.getText().toString().trim());
            // The password is added through PassWordEncryptUtil.putEncrypted under the "password"
            // key, not with params.put like the other values.
            PassWordEncryptUtil.putEncrypted(params, "password", password);
            TaskHelper.executeApi(this, Apis.userReg, params, new ApiCallback<User>(this) {
                @Override
                public void onSuccess(IResult<User> result) {
                    super.onSuccess(result);
                    new RegisterSuccessDialog$Builder(RegisterActivity.this, "注册成功").build();
                }
            });
        }
    }
}
