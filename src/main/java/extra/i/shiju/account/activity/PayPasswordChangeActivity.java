/*
 * First step of changing the pay password. The user enters the current pay password, and
 * checkOldPwd sends it to the checkPayPwd API. A passing check opens PayPasswordNewActivity for
 * result with EXTRA_TYPE 1. A failing check clears the input so the user can try again. When the
 * new-password screen returns RESULT_OK, this screen returns RESULT_OK too and closes.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import extra.i.common.http.IResult;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.Apis;
import extra.i.component.thread.ApiCallback;
import extra.i.shiju.R;
import extra.i.shiju.account.model.manager.AccountManager;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Inject;

/**
 * 修改支付密码：校验原支付密码后输入新支付密码
 */
public class PayPasswordChangeActivity extends TempBaseActivity {

    @Inject
    SimpleApiPresenter presenter;

    @Inject
    AccountManager accountManager;

    EditText pwdInput;

    /**
     * Identifies the PayPasswordNewActivity launch in onActivityResult.
     */
    private final int requestCode = 100;

    @Override
    public void inject(ActivityComponent component) {
        component.injectPayPasswordChangeActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_password_new;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle(R.string.account_pay_password_reset);
        ((TextView) findViewById(R.id.hint_text)).setText("请输入原支付密码");
        pwdInput = (EditText) findViewById(R.id.pay_password_input);
        Button nextButton = (Button) findViewById(R.id.next_button);
        // The next button is made visible in code, and its click is the only trigger for
        // checkOldPwd.
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkOldPwd();
            }
        });
    }

    public void checkOldPwd() {
        // The text is sent as typed, without trim, to buildPasswordParams.
        presenter.sendApiWithParams(Apis.checkPayPwd, accountManager.buildPasswordParams(pwdInput.getText().toString()), new ApiCallback<Object>(this) {
            @Override
            public void onSuccess(IResult<Object> result) {
                super.onSuccess(result);
                Intent intent = new Intent(PayPasswordChangeActivity.this, PayPasswordNewActivity.class);
                intent.putExtra(PayPasswordNewActivity.EXTRA_TYPE, 1);
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void onError(IResult<String> result) {
                super.onError(result);
                // Clearing the field on any error means the user retypes the whole password.
                pwdInput.setText("");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the new-password screen closes this one; any other result keeps the
        // user on the check step.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
