/*
 * Two-step pay password setup driven by the step field. The first click sends the card number to
 * PayPasswordSetPresenter.resetPayPassword. After onBankCardChecked, the card field is hidden, the
 * password field is shown, and clicks go to setPayPassword instead. onPasswordVerified ends the
 * flow with a toast and RESULT_OK.
 */
package extra.i.shiju.account.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.ToastHelper;
import extra.i.shiju.R;
import extra.i.shiju.account.presenter.PayPasswordSetPresenter;

import javax.inject.Inject;

/**
 * 设置支付密码：先校验银行卡，再设置支付密码
 */
public class PayPasswordSetActivity extends TempBaseActivity implements View.OnClickListener {

    @Inject
    PayPasswordSetPresenter presenter;

    EditText cardInput, pwdInput;
    Button nextButton;
    private TextView hintText;
    // 1: 校验银行卡, 2: 输入支付密码
    int step = 1;

    @Override
    public void inject(ActivityComponent component) {
        component.injectPayPasswordSetActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_password_set;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle(getString(R.string.account_pay_password_create));
        hintText = (TextView) findViewById(R.id.hint_text);
        cardInput = (EditText) findViewById(R.id.card_input);
        pwdInput = (EditText) findViewById(R.id.pay_password_input);
        nextButton = (Button) findViewById(R.id.next_button);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (step == 1) {
            // The presenter receives the field itself along with its trimmed text.
            presenter.resetPayPassword(cardInput, cardInput.getText().toString().trim());
        } else {
            presenter.setPayPassword(pwdInput, pwdInput.getText().toString().trim());
        }
    }

    /**
     * Switches the screen to step 2, so the next click sends the password instead of the card.
     */
    public void onBankCardChecked() {
        step = 2;
        hintText.setText("请输入6位支付密码");
        cardInput.setVisibility(View.GONE);
        pwdInput.setVisibility(View.VISIBLE);
    }

    public void onPasswordVerified() {
        ToastHelper.showAltToastRes(R.string.account_pay_password_set_success);
        setResult(RESULT_OK);
        finish();
    }
}
