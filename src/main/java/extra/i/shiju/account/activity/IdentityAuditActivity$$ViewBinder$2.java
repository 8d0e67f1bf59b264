/*
 * Does the same as the btnYuanQu listener but is attached to btnCommon; DebouncingOnClickListener
 * suppresses repeated clicks in quick succession before doClick forwards the view to
 * onClick(View).
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentityAuditActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final IdentityAuditActivity$$ViewBinder this$0;
  final IdentityAuditActivity val$target;

  IdentityAuditActivity$$ViewBinder$2(IdentityAuditActivity$$ViewBinder this$0,
      IdentityAuditActivity paramIdentityAuditActivity) {
    this.this$0 = this$0;
    val$target = paramIdentityAuditActivity;
  }

  public void doClick(View p0) {
    val$target.onClick(p0);
  }
}
