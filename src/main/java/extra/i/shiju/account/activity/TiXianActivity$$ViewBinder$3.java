/*
 * Debounced click listener attached to the bank text, forwarding taps to the activity's
 * no-argument onClick(), which shows or loads the bank list.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TiXianActivity$$ViewBinder$3 extends DebouncingOnClickListener {
  final TiXianActivity$$ViewBinder binder;
  final TiXianActivity target;

  TiXianActivity$$ViewBinder$3(TiXianActivity$$ViewBinder binder, TiXianActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The view is dropped because the no-argument handler works only from the activity's bank
    // list.
    this.target.onClick();
  }
}
