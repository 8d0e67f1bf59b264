/*
 * Success handler for the create-pay-password request: it shows the reset-success toast, returns
 * RESULT_OK and finishes the screen.
 */
package extra.i.shiju.account.activity;

import android.app.Activity;

import extra.i.common.http.IResult;
import extra.i.component.base.ILoading;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.ApiCallback;
import extra.i.shiju.R;

class PayPasswordNewActivity$3 extends ApiCallback<Object> {
    final PayPasswordNewActivity activity;

    /**
     * The activity passes itself as the ILoading, and that value goes to the base ApiCallback
     * constructor.
     */
    PayPasswordNewActivity$3(PayPasswordNewActivity activity, ILoading loading) {
        super(loading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(IResult<Object> result) {
        super.onSuccess(result);
        ToastHelper.showToastRes(R.string.account_pay_password_reset_success);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
