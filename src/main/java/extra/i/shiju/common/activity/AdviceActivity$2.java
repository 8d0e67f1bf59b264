/*
 * Runs the advice submission in the background and reacts to its outcome. compute calls
 * HttpManager.submitSuggestion with the trimmed text, contact name and telephone. onSuccess casts
 * the returned object to ReturnObject and hands it to handleResult. The ILoading passed to
 * SimpleTask is the activity itself.
 */
package extra.i.shiju.common.activity;

import android.content.Intent;
import android.text.TextUtils;

import extra.i.component.base.ILoading;
import extra.i.component.constants.Extras;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnObject;
import extra.i.shiju.R;
import extra.i.shiju.home.activity.HomeActivity;

class AdviceActivity$2 extends SimpleTask {
  final AdviceActivity activity;
  final String content;
  final String contactName;
  final String contactTel;

  AdviceActivity$2(AdviceActivity activity, ILoading loading, String content, String contactName, String contactTel) {
    super(loading);
    this.activity = activity;
    this.content = content;
    this.contactName = contactName;
    this.contactTel = contactTel;
  }
  
  @Override
  public void onSuccess(Object result) {
    handleResult((ReturnObject) result);
  }
  
  @Override
  public Object compute() {
    return requestAdvice();
  }
  
  /**
   * Runs inside compute, so the network call stays off the caller's thread.
   */
  public ReturnObject requestAdvice() {
    return HttpManager.submitSuggestion(content, contactName, contactTel);
  }
  
  /**
   * Code 0 means success and leads to HomeActivity; any other code only shows a toast.
   */
  public void handleResult(ReturnObject returnObject) {
    if (returnObject.getCode() == 0) {
      ToastHelper.showToast("\u63d0\u4ea4\u6210\u529f\uff0c\u611f\u8c22\u60a8\u7684\u652f\u6301\u3002");
      Intent intent = new Intent(activity, HomeActivity.class);
      // NEW_TASK together with CLEAR_TOP drops any screens stacked above an existing HomeActivity,
      // this advice screen included, so the user lands back on home.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("command", Extras.HOME.COMMMAND.thirdCommand);
      activity.startActivity(intent);
      return;
    }
    // TextUtils.isEmpty treats null like an empty string, so a missing server message falls back
    // to the http_handle_error resource.
    if (TextUtils.isEmpty(returnObject.getMessage()))
    {
      ToastHelper.showToast(activity.getString(R.string.http_handle_error));
      return;
    }
    ToastHelper.showToast(returnObject.getMessage());
  }
}
