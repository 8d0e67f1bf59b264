/*
 * Send-code button handler: asks mAuthCodePresenter for a verification code, passing the fixed
 * purpose string "findpwd".
 */
package extra.i.shiju.account.activity;

import android.view.View;

class ForgetPasswordActivity$1
        implements View.OnClickListener
{
    final ForgetPasswordActivity activity;

    ForgetPasswordActivity$1(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.mAuthCodePresenter.requestAuthCode("findpwd");
    }
}
