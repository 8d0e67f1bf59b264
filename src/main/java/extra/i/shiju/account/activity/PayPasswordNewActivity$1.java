/*
 * Drives the two-step entry. At step 1, the sixth character saves the text as firstPwd, clears the
 * field, changes the title, shows the confirm button and moves to step 2. At step 2, every change
 * is copied into secondPwd.
 */
package extra.i.shiju.account.activity;

import android.text.Editable;
import android.view.View;

import extra.i.component.base.SimpleTextWatcher;
import extra.i.component.helper.ToastHelper;
import extra.i.shiju.R;

class PayPasswordNewActivity$1 extends SimpleTextWatcher {
    final PayPasswordNewActivity activity;

    PayPasswordNewActivity$1(PayPasswordNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if ((editable.length() == 6) && (activity.step == 1)) {
            activity.firstPwd = editable.toString();
            activity.pwdInput.setText("");
            activity.setTitle(R.string.account_pay_password_input_again);
            ToastHelper.showAltToastRes(R.string.account_pay_password_pwd_is_required);
            activity.nextButton.setVisibility(View.VISIBLE);
            activity.pwdInput.setText("");
            // Step changes only after both clears, so the afterTextChanged calls those clears
            // trigger still see step 1 with length 0 and leave secondPwd unset.
            activity.step = 2;
            return;
        }
        if (activity.step == 2)
            activity.secondPwd = editable.toString();
    }
}
