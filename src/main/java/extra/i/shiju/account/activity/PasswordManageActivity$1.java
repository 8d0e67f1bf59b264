/*
 * Handles the pay-password status response. When data is present, a password flag of "y" together
 * with a confirm flag of "y" or "n" tells the activity whether to show the change entry or the set
 * entry. Any other combination, or missing data, leaves both entries as they are.
 */
package extra.i.shiju.account.activity;

import extra.i.common.http.IResult;
import extra.i.component.thread.ApiCallback;
import extra.i.shiju.account.model.PayPwdCheck;

class PasswordManageActivity$1 extends ApiCallback<PayPwdCheck> {
    final PasswordManageActivity activity;

    PasswordManageActivity$1(PasswordManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IResult<PayPwdCheck> result) {
        super.onSuccess(result);
        if (result.getData() != null) {
            String password = result.getData().getPassword();
            String confirmPassword = result.getData().getConfirmPassword();
            // A null password from getPassword() is handled like any value other than "y".
            switch (password == null ? "" : password) {
                // For example, password "y" with confirmPassword "n" calls
                // showPayPasswordState(false), which reveals the set entry; a null confirmPassword
                // matches neither branch, so nothing changes.
                case "y":
                    if ("y".equals(confirmPassword)) {
                        activity.showPayPasswordState(true);
                    } else if ("n".equals(confirmPassword)) {
                        activity.showPayPasswordState(false);
                    }
                    break;
                case "n":
                default:
                    break;
            }
        }
    }
}
