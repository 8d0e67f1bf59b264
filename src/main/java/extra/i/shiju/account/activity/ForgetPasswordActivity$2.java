/*
 * Submit handler: strips every space from the phone, trims the code and both passwords, and passes
 * them to resetPassword with a final argument of 1. For example, "123 4567 8901" becomes
 * "12345678901".
 */
package extra.i.shiju.account.activity;

import android.view.View;

class ForgetPasswordActivity$2
        implements View.OnClickListener
{
    final ForgetPasswordActivity activity;

    ForgetPasswordActivity$2(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.presenter.resetPassword(activity.phoneInput.getText().toString().replace(" ", ""), activity.codeInput.getText().toString().trim(), activity.passwordInput.getText().toString().trim(), activity.confirmPasswordInput.getText().toString().trim(), 1);
    }
}
