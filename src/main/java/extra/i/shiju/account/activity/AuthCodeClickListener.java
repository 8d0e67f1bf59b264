/*
 * Asks the reset-password activity's auth code presenter for a code, tagged "findpwd", whenever
 * the send button is clicked.
 */
package extra.i.shiju.account.activity;

import android.view.View;

class AuthCodeClickListener implements  View.OnClickListener {

    final ResetPasswordActivity activity;

    AuthCodeClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mAuthCodePresenter.requestAuthCode("findpwd");
    }
}
