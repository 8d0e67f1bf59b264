/*
 * Background task that posts a withdrawal request and reacts to the reply. compute builds the
 * request from the activity's payType, amount and bankCode, plus the payee name and account
 * captured at submit time. onSuccess casts the result to ReturnObject and then either closes the
 * page with RESULT_OK or shows the server's error.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.app.Activity;
import android.text.TextUtils;

import extra.i.component.base.ILoading;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnObject;

class TiXianActivity$2 extends SimpleTask {
  final TiXianActivity activity;
  final String payeeAccount;
  final String payeeName;

  /**
   * The payee values arrive as trimmed strings from submitWithdraw, so later edits to the inputs
   * do not change this request.
   */
  TiXianActivity$2(TiXianActivity activity, ILoading helper, String payeeName, String payeeAccount) {
    super(helper);
    this.activity = activity;
    this.payeeName = payeeName;
    this.payeeAccount = payeeAccount;
  }

  @Override
  public void onSuccess(Object object) {
    onApplyResult((ReturnObject) object);
  }

  @Override
  public Object compute() {
    return requestApply();
  }

  public ReturnObject requestApply() {
    // payType is sent as text, so 1 becomes "1". bankCode is sent as it stands, whatever the pay
    // type.
    return HttpManager.applyCash(activity.payType + "", activity.amount, this.payeeName,
            this.payeeAccount, activity.bankCode);
  }

  /**
   * 提现申请结果处理
   * 
   * @param object
   */
  public void onApplyResult(ReturnObject object) {
    // Code 0 is the only success case, and in it the caller receives RESULT_OK and the page
    // closes.
    if (object.getCode() == 0) {
      ToastHelper.showToast("申请提交成功");
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    } else {
      // An empty server message falls back to the generic load-failure string.
      if (TextUtils.isEmpty(object.getMessage()))
        ToastHelper.showToast(activity
            .getString(R.string.load_data_failed));
      else
        ToastHelper.showToast(object.getMessage());
    }
  }
}
