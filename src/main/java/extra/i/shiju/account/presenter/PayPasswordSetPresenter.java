/*
 * Runs two account checks off the UI thread for the pay-password screen. Each public method wraps
 * one accountManager call in an ApiTask handed to executeApiTask. On success it calls a method on
 * the activity view. On error it lets the base ApiTask handling run and then clears the EditText
 * it was given, so the user must type the value again. Both tasks share the injected
 * accountManager, which the members injector must set before either method runs.
 */
package extra.i.shiju.account.presenter;

import android.widget.EditText;

import extra.i.common.http.IResult;
import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.thread.ApiTask;
import extra.i.shiju.account.activity.PayPasswordSetActivity;
import extra.i.shiju.account.model.manager.AccountManager;

import javax.inject.Inject;

public class PayPasswordSetPresenter extends BasePresenter<PayPasswordSetActivity> {

    /**
     * Set by field injection after construction, not by the constructor, so it is null until the
     * members injector has run.
     */
    @Inject
    AccountManager accountManager;

    @Inject
    public PayPasswordSetPresenter(IView view) {
        super(view);
    }

    /**
     * 设置支付密码
     *
     * @param et_cardNumber 输入框，失败时清空
     * @param userPassWord  用户密码
     */
    public void resetPayPassword(final EditText et_cardNumber, final String userPassWord) {
        executeApiTask(new ApiTask<Object>(getActivity()) {
            @Override
            public IResult<Object> compute() {
                return accountManager.checkBankCard(userPassWord);
            }

            @Override
            public void onSuccess(IResult<Object> result) {
                getView().onBankCardChecked();
            }

            @Override
            public void onError(IResult<String> result) {
                // super.onError runs the base error handling first; the field below is cleared
                // only after it.
                super.onError(result);
                et_cardNumber.setText("");
            }
        });
    }

    /**
     * 设置支付密码
     *
     * @param et_Password  输入框，失败时清空
     * @param userPassWord 用户密码
     */
    public void setPayPassword(final EditText et_Password, final String userPassWord) {

        executeApiTask(new ApiTask<Object>(getActivity()) {
            @Override
            public IResult<Object> compute() {
                return accountManager.verifyPassword(userPassWord);
            }

            @Override
            public void onSuccess(IResult<Object> result) {
                getView().onPasswordVerified();
            }

            @Override
            public void onError(IResult<String> result) {
                super.onError(result);
                // Clears the password input on failure; on success the text is left for the view
                // to handle.
                et_Password.setText("");
            }
        });
    }


}
