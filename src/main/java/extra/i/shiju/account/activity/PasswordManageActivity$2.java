/*
 * Fills the email row from the user-info response: an empty or null name shows the "not set" text
 * in blue, otherwise the row shows the name in black; null data leaves the row untouched.
 */
package extra.i.shiju.account.activity;

import android.text.TextUtils;

import extra.i.common.http.IResult;
import extra.i.component.helper.UIHelper;
import extra.i.component.thread.ApiCallback;
import extra.i.shiju.R;
import extra.i.shiju.account.model.UserInfoCenter;

class PasswordManageActivity$2 extends ApiCallback<UserInfoCenter> {
    final PasswordManageActivity activity;

    PasswordManageActivity$2(PasswordManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IResult<UserInfoCenter> result) {
        super.onSuccess(result);
        if (result.getData() != null) {
            if (TextUtils.isEmpty(result.getData().getName())) {
                activity.emailText.setText(R.string.account_email_not_set);
                activity.emailText.setTextColor(UIHelper.getColor2(R.color.common_blue));
                // Returning here stops the black styling below from overriding the blue "not set"
                // look.
                return;
            }
            activity.emailText.setText(result.getData().getName());
            activity.emailText.setTextColor(UIHelper.getColor2(R.color.full_black));
        }
    }
}
