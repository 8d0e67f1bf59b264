/*
 * Screen for changing the password, with old, new and confirm fields, a submit button and a link
 * to reset a forgotten password. The activity is itself the click listener and the text watcher
 * for all of them. Each text edit re-runs UIHelper.updateButtonState on the submit button, and a
 * submit click hands the three strings to the injected PasswordPresenter. A RESULT_OK from the
 * reset screen also finishes this one with RESULT_OK, while back finishes with RESULT_CANCELED.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.UIHelper;
import extra.i.component.listener.PsdVisibleChangeListener;
import extra.i.shiju.account.presenter.PasswordPresenter;

import javax.inject.Inject;

public class EditPasswordActivity extends TempBaseActivity implements TextWatcher, View.OnClickListener {
    private Button submitButton;
    private EditText newPsdEt;
    private EditText oldPsdEt;
    private EditText confirmPsdEt;
    private TextView forgetTv;

    @Inject
    PasswordPresenter editPasswordPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectEditPasswordActivity(this);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle(getString(R.string.password_edit));
        initViews();

    }

    /**
     * Views must be found before listeners are attached. The final updateButtonState call sets the
     * button's starting state before any text is typed.
     */
    public void initViews() {
        submitButton = (Button) findViewById(R.id.btn_change);
        confirmPsdEt = (EditText) findViewById(R.id.et_confirm_pwd);
        newPsdEt = (EditText) findViewById(R.id.et_new_pwd);
        oldPsdEt = (EditText) findViewById(R.id.et_old_pwd);
        forgetTv = (TextView) findViewById(R.id.forget_psd);

        forgetTv.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        newPsdEt.addTextChangedListener(this);
        oldPsdEt.addTextChangedListener(this);
        confirmPsdEt.addTextChangedListener(this);

        ImageButton ibNewPwdVisible = (ImageButton) findViewById(R.id.ib_show_new_pwd);
        // Each eye button toggles visibility for its own field only; the old password field gets
        // no such button here.
        ibNewPwdVisible.setOnClickListener(new PsdVisibleChangeListener(ibNewPwdVisible, newPsdEt));
        ImageButton ibConfirmPwdVisible = (ImageButton) findViewById(R.id.ib_show_confirm_pwd);
        ibConfirmPwdVisible.setOnClickListener(new PsdVisibleChangeListener(ibConfirmPwdVisible, confirmPsdEt));

        UIHelper.updateButtonState(submitButton, newPsdEt, oldPsdEt, confirmPsdEt);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change:
                // Arguments go in the order new, old, confirm.
                editPasswordPresenter.changePassword(newPsdEt.getText().toString(), oldPsdEt.getText().toString(), confirmPsdEt.getText().toString());
                break;
            case R.id.forget_psd:
                // onActivityResult does not check request code 100; any RESULT_OK result finishes
                // this screen.
                startActivityForResult(new Intent(EditPasswordActivity.this, ResetPasswordActivity.class), 100);
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * One watcher is shared, so any edit to any of the three fields re-evaluates the submit button
     * against all of them.
     */
    @Override
    public void afterTextChanged(Editable s) {
        UIHelper.updateButtonState(submitButton, newPsdEt, oldPsdEt, confirmPsdEt);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the reset screen's success on to this screen's caller and closes, since the
        // password was already replaced there.
        if (RESULT_OK == resultCode) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
