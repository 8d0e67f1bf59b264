/*
 * Background task that uploads the captured photo bytes with the chosen auditType and the current
 * user id, then finishes the activity when the result is 0.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import extra.i.component.base.ILoading;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;

class IdentityAuditActivity$4 extends SimpleTask<Integer> {
  final IdentityAuditActivity this$0;

  IdentityAuditActivity$4(IdentityAuditActivity paramIdentityAuditActivity,
      ILoading paramILoading) {
    super(paramILoading);
    this$0 = paramIdentityAuditActivity;
  }

  public Integer compute() {
    // With no photo bytes no request is made and 1 is returned, which onSuccess reports with the
    // same server-error toast as any nonzero server result.
    if (this$0.fileBytes != null) {
      return HttpManager.applyRealName(this$0.fileBytes, UserHelper.getUserId(), this$0.auditType);
    } else {
      return 1;
    }
  }

  public void onSuccess(Integer result) {
    if (result == 0) {
      ToastHelper.showToast(this$0.getString(R.string.tip_success_card_file_upload));
      this$0.finish();
    } else {
      ToastHelper.showToast(this$0.getString(R.string.tip_error_server_no_responds));
    }
  }
}
