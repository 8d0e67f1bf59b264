/*
 * Validates the password forms and sends change or reset requests through AccountManager. Each
 * public method checks its fields in a fixed order, shows a toast for the first failure and stops.
 * Only when every check passes does it start an ApiTask bound to the activity. On success
 * changePassword closes the screen. resetPassword either shows a dialog that cannot be cancelled
 * and logs the user out on confirm (mode 2), or shows a toast and closes the screen.
 */
package extra.i.shiju.account.presenter;

import extra.i.shiju.R;
import android.text.TextUtils;

import javax.inject.Inject;

import extra.i.common.http.IResult;
import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.helper.DialogHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.UIHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.helper.Validator;
import extra.i.component.base.IDialog;
import extra.i.component.thread.ApiTask;
import extra.i.component.ui.dialog.CommonDialog;
import extra.i.shiju.account.model.manager.AccountManager;
import extra.i.shiju.account.model.manager.UserManager;

public class PasswordPresenter extends BasePresenter<IView> {

    @Inject
    AccountManager accountManager;
    @Inject
    extra.i.shiju.common.model.manager.CommonManager commonManager;
    @Inject
    UserManager mUserManager;

    @Inject
    PasswordPresenter(IView v) {
        super(v);
    }

    /**
     * 修改登录密码
     */
    public void changePassword(final String newPassword, final String oldPassword, final String confirmPassword) {
        // The checks run in this order: old empty, new empty, old equal to new, confirm empty,
        // mismatch, format. For example, old "abc" and new "abc" give the equal-password toast
        // even when confirm is empty.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastHelper.showAltToastRes(com.shiju.main.R.string.password_old_empty_tip);
            return;
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastHelper.showAltToastRes(com.shiju.main.R.string.password_new_empty_tip);
            return;
        } else if (oldPassword.equals(newPassword)) {
            ToastHelper.showAltToastRes(com.shiju.main.R.string.password_old_equal_new);
            return;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastHelper.showAltToastRes(com.shiju.main.R.string.password_ack_empty_tip);
            return;
        } else if (!newPassword.equals(confirmPassword)) {
            ToastHelper.showAltToastRes(com.shiju.main.R.string.password_not_match_tip);
            return;
        } else if (Validator.isPassword(newPassword) || Validator.isPassword(confirmPassword)) {
            executeApiTask(new ApiTask<Object>(getActivity()) {

                @Override
                public IResult<Object> compute() {
                    return accountManager.changePassword(oldPassword, newPassword);
                }

                @Override
                public void onSuccess(IResult<Object> result) {
                    super.onSuccess(result);
                    // The screen closes only on success; a failure keeps it open for another try.
                    finish();
                }
            });
        } else {
            ToastHelper.showAltToastRes(com.shiju.main.R.string.password_format_error);
        }
    }

    public void resetPassword(final String phone, final String checkCode, final String newPassword, final String confirmPassword, final int mode) {
        // Same check-and-stop pattern: phone, code, new, confirm, match, then format. There is no
        // comparison with an old password here.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showAltToastRes(com.shiju.main.R.string.phone_no);
            return;
        } else if (TextUtils.isEmpty(checkCode)) {
            ToastHelper.showAltToastRes(com.shiju.main.R.string.check_code_null_tip);
            return;
        } else if (TextUtils.isEmpty(newPassword)) {
            ToastHelper.showAltToastRes(com.shiju.main.R.string.password_new_empty_tip);
            return;
        } else if (TextUtils.isEmpty(confirmPassword)) {
            ToastHelper.showAltToastRes(com.shiju.main.R.string.password_ack_empty_tip);
            return;
        } else if (!newPassword.equals(confirmPassword)) {
            ToastHelper.showAltToastRes(com.shiju.main.R.string.password_not_match_tip);
            return;
        } else if (!Validator.isPassword(newPassword) && !Validator.isPassword(confirmPassword)) {
            ToastHelper.showAltToastRes(com.shiju.main.R.string.password_format_error);
        } else
        executeApiTask(new ApiTask<Object>(getActivity()) {

            @Override
            public IResult<Object> compute() {
                return accountManager.resetPasswordByCode(phone, checkCode, newPassword);
            }

            @Override
            public void onSuccess(IResult<Object> result) {
                super.onSuccess(result);

                if (mode == 2) { //找回登陆密码
                    // The dialog is made non-cancelable, so it can only be left through its
                    // confirm button. That button logs the user out before the dialog's default
                    // click handling runs.
                    DialogHelper.showCommonDialog(getActivity(), "温馨提示！", UIHelper.getString5(com.shiju.main.R.string.password_change_for_login_success), 16,
                            new CommonDialog.ConfirmDialogBtn() {
                                @Override
                                public boolean onClick(IDialog dialog) {
                                    UserHelper.logout();
                                    return super.onClick(dialog);
                                }

                            }).setCancelable(false);

                } else {
                    // Any mode other than 2 shows a toast and closes the screen.
                    ToastHelper.showToastRes(com.shiju.main.R.string.pay_password_apply_success);
                    finish();
                }
            }
        });
    }
}
