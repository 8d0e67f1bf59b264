/*
 * Background task that asks the server for the real-name audit status and applies it to the
 * screen. A status of 0 sets canAudit, shows or hides the tip, and enables or disables each of the
 * two buttons on its own flag. Any other status only shows a server-error toast and leaves the
 * buttons as initViews left them, which is disabled.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.text.Html;
import android.view.View;

import extra.i.component.base.ILoading;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.AuditBack;

class IdentityAuditActivity$3 extends SimpleTask<AuditBack> {
  final IdentityAuditActivity this$0;

  IdentityAuditActivity$3(IdentityAuditActivity paramIdentityAuditActivity,
      ILoading paramILoading) {
    super(paramILoading);
    this$0 = paramIdentityAuditActivity;
  }

  public AuditBack compute() {
    return HttpManager.getRealNameAudit();
  }

  public void onSuccess(AuditBack result) {
    if (result.getStatus() == 0) {
      if (result.canAudit()) {
        this$0.canAudit = true;
      } else {
        this$0.canAudit = false;
      }

      if (result.hasTip()) {
        this$0.tipText.setVisibility(View.VISIBLE);
        // The tip goes through Html.fromHtml, so markup in the server text is shown as formatting.
        this$0.tipText.setText(Html.fromHtml(result.getTip()));
      } else {
        this$0.tipText.setVisibility(View.GONE);
      }

      if (result.canApplyParkUser()) {
        this$0.btnYuanQu.setEnabled(true);
      } else {
        this$0.btnYuanQu.setEnabled(false);
      }
      if (result.canApplyRealName()) {
        this$0.btnCommon.setEnabled(true);
      } else {
        this$0.btnCommon.setEnabled(false);
      }
    } else {
      ToastHelper.showToast(this$0.getString(R.string.tip_error_server_no_responds));
    }
  }
}
