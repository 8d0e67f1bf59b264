/*
 * Success handler for the modify-pay-password request: it shows the set-success toast, returns
 * RESULT_OK to the caller and closes the screen. Unlike the create path, it is built without a
 * loading indicator.
 */
package extra.i.shiju.account.activity;

import android.app.Activity;

import extra.i.common.http.IResult;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.ApiCallback;
import extra.i.shiju.R;

class PayPasswordNewActivity$2 extends ApiCallback<Object> {
    final PayPasswordNewActivity activity;

    PayPasswordNewActivity$2(PayPasswordNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IResult<Object> result) {
        super.onSuccess(result);
        ToastHelper.showToastRes(R.string.account_pay_password_set_success);
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
