/*
 * Debounced click listener attached to the Alipay row, forwarding each accepted tap to the
 * activity's onClick(View), where the pay type is toggled.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TiXianActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final TiXianActivity$$ViewBinder binder;
  final TiXianActivity target;

  TiXianActivity$$ViewBinder$1(TiXianActivity$$ViewBinder binder, TiXianActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // Passes the tapped view on, so the activity's switch on its id can pick the Alipay branch.
    this.target.onClick(view);
  }
}
