/*
 * Loads the wallet balance for the uploads screen: compute fetches it through
 * HttpManager.getWallet, and onSuccess casts the result and shows it. With code 0 the amount goes
 * into the cash text view. Otherwise a toast shows the server message, or the network_error text
 * when that message is empty. The ILoading passed in is handed to the SimpleTask base.
 */
package extra.i.shiju.account.activity;

import android.text.TextUtils;

import extra.i.component.base.ILoading;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnObject;
import extra.i.shiju.R;

class MyUploadsActivity$5 extends SimpleTask {
  MyUploadsActivity$5(MyUploadsActivity activity, ILoading iLoading) {
    super(iLoading);
    this.activity = activity;
  }

  final MyUploadsActivity activity;

  @Override
  public void onSuccess(Object result) {
    showResult((ReturnObject) result);
  }

  @Override
  public Object compute() {
    return fetchWallet();
  }

  public ReturnObject fetchWallet() {
    return HttpManager.getWallet();
  }

  public void showResult(ReturnObject result) {
    if (result.getCode() == 0) {
      activity.cashGetTv.setText(result.getAmount());
    } else if (TextUtils.isEmpty(result.getMessage())) {
      ToastHelper.showToast(activity.getString(R.string.network_error));
    } else {
      ToastHelper.showToast(result.getMessage());
    }
  }
}
