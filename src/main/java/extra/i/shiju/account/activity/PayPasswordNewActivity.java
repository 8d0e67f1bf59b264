/*
 * Screen for entering a new six-character pay password twice. The intent's "type" extra selects
 * the modify or the create request. The text watcher collects the first and second entries while
 * step moves from 1 to 2. checkTwoPwd compares the two entries and sends the matching request,
 * with parameters built by accountManager. Back returns from step 2 to step 1, and at step 1 it
 * cancels and closes the screen.
 */
package extra.i.shiju.account.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.OnClick;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.Apis;
import extra.i.component.helper.ToastHelper;
import extra.i.shiju.R;
import extra.i.shiju.account.model.manager.AccountManager;
import extra.i.shiju.account.presenter.PasswordPresenter;

import javax.inject.Inject;

public class PayPasswordNewActivity extends TempBaseActivity {
    /**
     * Key name for the type extra; onViewState reads the same "type" literal.
     */
    public static String EXTRA_TYPE = "type";
    @Inject AccountManager accountManager;
    Button nextButton;
    EditText pwdInput;
    /**
     * Set once six characters are entered at step 1; secondPwd follows every edit made at step 2.
     */
    String firstPwd;
    String secondPwd;
    @Inject PasswordPresenter presenter;
    private final int typeModify = 1;
    private final int typeCreate = 2;
    /**
     * 1 selects modify and 2 selects create; any other value, including the default 0 when the
     * extra is absent, sets no title, and checkTwoPwd then sends nothing even when the entries
     * match.
     */
    private int payType;
    private TextView hintText;
    // 1: entering the password, 2: entering it again to confirm
    int step;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectPayPasswordNewActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_password_new;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        // super.onViewState is not called here, unlike in PasswordManageActivity.
        payType = getIntent().getIntExtra("type", 0);
        if (payType == typeModify) {
            setTitle(R.string.account_pay_password_reset);
        } else if (payType == typeCreate) {
            setTitle(getString(R.string.account_pay_password_create));
        }
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Input starts at step 1 on the first resume; later resumes keep the current step.
        if (step == 0) {
            step = 1;
        }
    }

    public void initViews() {
        hintText = (TextView) findViewById(R.id.hint_text);
        nextButton = (Button) findViewById(R.id.next_button);
        pwdInput = (EditText) findViewById(R.id.pay_password_input);
        pwdInput.addTextChangedListener(new PayPasswordNewActivity$1(this));
    }

    @OnClick(R.id.next_button)
    public void checkTwoPwd() {
        // firstPwd is dereferenced, so it must already hold the step-1 entry, which the watcher
        // stores before showing this button. For example, "123456" then "123456" sends a request,
        // while "123456" then "12345" shows a toast and clears the field.
        if (firstPwd.equals(secondPwd)) {
            if (payType == typeModify) {
                presenter.sendApiWithParams(Apis.modifyPayPwd, accountManager.buildNewPwdParams(secondPwd), new PayPasswordNewActivity$2(this));
            } else if (payType == typeCreate) {
                presenter.sendApiWithParams(Apis.resetPayPwd, accountManager.buildResetPwdParams(secondPwd), new PayPasswordNewActivity$3(this, this));
            }
        } else {
            ToastHelper.showAltToastRes(R.string.account_pay_password_input_not_same);
            // Clearing fires the watcher at step 2, which sets secondPwd to the empty string; step
            // stays 2, so only the confirmation is re-entered.
            pwdInput.setText("");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled; repeats from a held key go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Reached from both onKeyDown and onBackPressed. From step 2 it goes back to step 1 and hides
     * the confirm button, keeping firstPwd and the field text; from step 1 it cancels and closes.
     */
    public void handleBack() {
        if (step == 1) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (step == 2) {
            setTitle(R.string.account_pay_password_input);
            nextButton.setVisibility(View.GONE);
            step = 1;
        }
    }
}
