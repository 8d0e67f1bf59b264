/*
 * Tap handler for the photo container: it starts capture through takePhotoHelper only after the
 * audit-status load has set canAudit, and otherwise ignores the tap.
 */
package extra.i.shiju.account.activity;

import android.view.View;

class IdentityAuditActivity$1 implements View.OnClickListener {
  final IdentityAuditActivity this$0;

  IdentityAuditActivity$1(IdentityAuditActivity paramIdentityAuditActivity) {
    this$0 = paramIdentityAuditActivity;
  }

  public void onClick(View paramView) {
    if (this$0.canAudit) {
      this$0.takePhotoHelper.takePhoto();
    }
  }
}
