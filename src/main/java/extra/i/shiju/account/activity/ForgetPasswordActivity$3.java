/*
 * Phone input watcher. While the user types, it formats the phone text through Util.formatInput
 * with the arguments 3, 7 and 11. After each change it passes the number without spaces to the
 * send-code button and refreshes the submit button state.
 */
package extra.i.shiju.account.activity;

import android.text.Editable;

import extra.i.component.base.SimpleTextWatcher;
import extra.i.component.helper.UIHelper;
import extra.i.component.helper.Util;

class ForgetPasswordActivity$3
        extends SimpleTextWatcher
{
    final ForgetPasswordActivity activity;

    ForgetPasswordActivity$3(ForgetPasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // The spaces added by formatting are removed so that the button receives the plain number.
        activity.sendCodeButton.setPhone(editable.toString().replace(" ", ""));
        UIHelper.updateButtonState(activity.submitButton, activity.phoneInput, activity.codeInput, activity.passwordInput, activity.confirmPasswordInput);
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count)
    {
        Util.formatInput(activity.phoneInput, sequence, count, 3, 7, 11);
    }
}
