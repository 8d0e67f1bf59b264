/*
 * On submit, reads the auth code and both passwords, trimmed, from the activity and passes them
 * with the phone number to the password presenter's resetPassword.
 */
package extra.i.shiju.account.activity;

import android.view.View;

class ResetPasswordSubmitListener implements  View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetPasswordSubmitListener(ResetPasswordActivity reset) {
        activity = reset;
    }

    @Override
    public void onClick(View v) {
        final String authCode = activity.authCodeEdit.getText().toString().trim();
        final String password = activity.passwordEdit.getText().toString().trim();
        final String confirm = activity.confirmPasswordEdit.getText().toString().trim();
        // phone is null if onResume found no number; the final argument is the fixed value 2.
        activity.passwordPresenter.resetPassword(activity.phone, authCode, password, confirm, 2);
    }
}
