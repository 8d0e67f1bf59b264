/*
 * Changes the bound phone through HttpManager calls run with TaskHelper.execute and SimpleTask:
 * compute makes the request and onSuccess handles the returned value. Both buttons require a
 * non-empty new number. Send-code asks for a code for that number. Submit sends the password, new
 * phone, code and user id to updatePhone.
 */
package extra.i.shiju.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.TaskHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnObject;
import extra.i.shiju.R;

/**
 * 修改绑定手机：新手机号 + 短信验证码 + 登录密码
 */
public class UpdateMobileActivity extends TempBaseActivity implements View.OnClickListener {

    EditText phoneInput, codeInput, passwordInput;

    @Override
    public void inject(ActivityComponent component) {
        component.injectUpdateMobileActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_mobile;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle("更换手机号");
        phoneInput = (EditText) findViewById(R.id.phone_input);
        codeInput = (EditText) findViewById(R.id.check_code_input);
        passwordInput = (EditText) findViewById(R.id.password_input);
        findViewById(R.id.sent_sms_button).setOnClickListener(this);
        findViewById(R.id.submit_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final String phone = phoneInput.getText().toString().trim();
        // Checked first, so an empty number blocks both the code request and the update.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast("请输入手机号");
        } else if (v.getId() == R.id.sent_sms_button) {
            TaskHelper.execute("requestVerifyCode", new SimpleTask<Integer>(this) {
                @Override
                public Integer compute() {
                    return HttpManager.requestVerifyCode(phone, 1);
                }

                @Override
                public void onSuccess(Integer ret) {
                    // A return of 0 counts as sent; any other integer shows the failure toast.
                    ToastHelper.showToast(ret == 0 ? "验证码已发送" : "验证码发送失败");
                }
            });
        } else {
            // Read here before the task starts and captured as finals, so compute uses the values
            // from the moment of the click.
            final String code = codeInput.getText().toString().trim();
            final String password = passwordInput.getText().toString().trim();
            TaskHelper.execute("updatePhone", new SimpleTask<ReturnObject>(this) {
                @Override
                public ReturnObject compute() {
                    return HttpManager.updatePhone(password, phone, code, UserHelper.getUserId());
                }

                @Override
                public void onSuccess(ReturnObject result) {
                    // Code 0 means success: the cached user gets the new phone and the screen
                    // closes with RESULT_OK; any other code shows the returned message and leaves
                    // the form as it is.
                    if (result.getCode() == 0) {
                        UserHelper.getUser().setTelephone(phone);
                        ToastHelper.showToast("手机号修改成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastHelper.showToast(result.getMessage());
                    }
                }
            });
        }
    }
}
