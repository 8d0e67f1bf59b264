/*
 * Background task that sends the invoice request with the order ids, the form strings and the
 * current zhuTiTv text. On code 0 it shows a success toast, returns RESULT_OK to the caller and
 * finishes. Otherwise it shows the server's message, or a generic error string if that message is
 * empty.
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

class KaiPiaoActivity$2 extends SimpleTask<ReturnObject> {
  final KaiPiaoActivity this$0;
  final String val$strAddM;
  final String val$strCompM;
  final String val$strMailM;
  final String val$strNameM;
  final String val$strTelM;

  KaiPiaoActivity$2(KaiPiaoActivity paramKaiPiaoActivity, ILoading paramILoading,
      String paramString1, String paramString2, String paramString3, String paramString4,
      String paramString5) {
    super(paramILoading);
    this$0 = paramKaiPiaoActivity;
    // The strings arrive as company, recipient name, mail code, telephone and address, which is
    // the order compute passes them to applyInvoice after orderIds and the zhuTiTv text.
    val$strCompM = paramString1;
    val$strNameM = paramString2;
    val$strMailM = paramString3;
    val$strTelM = paramString4;
    val$strAddM = paramString5;
  }

  public ReturnObject compute() {
    return HttpManager
            .applyInvoice(this$0.orderIds, val$strCompM, this$0.zhuTiTv.getText().toString(),
                    val$strNameM, val$strMailM, val$strTelM, val$strAddM);
  }

  public void onSuccess(ReturnObject result) {
    if (result.getCode() == 0) {
      ToastHelper.showToast("申请提交成功");
      this$0.setResult(Activity.RESULT_OK);
      this$0.finish();
    } else {
      if (TextUtils.isEmpty(result.getMessage())) {
        ToastHelper.showToast(this$0.getString(R.string.tip_error_server_no_responds));
      } else {
        ToastHelper.showToast(result.getMessage());
      }
    }
  }
}
