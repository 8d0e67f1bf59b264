/*
 * Background task that fetches the bank list and opens the bank picker. compute calls
 * HttpManager.getConfiguration, and onSuccess treats the reply's info list as the banks. It
 * replaces the contents of activity.bankList, so later taps on the bank text reuse that list
 * instead of fetching again.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import extra.i.component.base.ILoading;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnListObject;
import extra.i.oldCode.util.StringUtil;

class TiXianActivity$3 extends SimpleTask {
  final TiXianActivity activity;

  TiXianActivity$3(TiXianActivity activity, ILoading helper) {
    super(helper);
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object object) {
    onBankListResult((ReturnListObject) object);
  }

  @Override
  public Object compute() {
    return requestBankList();
  }

  public ReturnListObject requestBankList() {
    return HttpManager.getConfiguration();
  }

  public void onBankListResult(ReturnListObject object) {
    if (object.getCode() == 0) {
      // A successful reply with a null or empty list leaves bankList empty and shows no dialog, so
      // the next tap fetches again.
      if (object.getInfoList() != null && object.getInfoList().size() > 0) {
        // Clearing before addAll keeps picker positions matching this list, which TiXianActivity$4
        // indexes by position.
        activity.bankList.clear();
        activity.bankList.addAll(object.getInfoList());
        activity.showBankDialog();
      }

    } else {// 有错误发生
      // Falls back to the generic failure string when the server gives no message.
      if (StringUtil.isEmpty(object.getMessage())) {
        ToastHelper.showToast(activity
            .getString(R.string.load_data_failed));
      } else {
        ToastHelper.showToast(object.getMessage());
      }
    }
  }
}
