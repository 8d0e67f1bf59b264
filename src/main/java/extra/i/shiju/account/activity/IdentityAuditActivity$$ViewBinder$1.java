/*
 * Click listener from ButterKnife, attached to the btnYuanQu view; it passes the clicked view to
 * the activity's onClick(View), which tells the two buttons apart by view id.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IdentityAuditActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final IdentityAuditActivity$$ViewBinder this$0;
  final IdentityAuditActivity val$target;

  IdentityAuditActivity$$ViewBinder$1(IdentityAuditActivity$$ViewBinder this$0,
      IdentityAuditActivity paramIdentityAuditActivity) {
    this.this$0 = this$0;
    val$target = paramIdentityAuditActivity;
  }

  public void doClick(View p0) {
    val$target.onClick(p0);
  }
}
