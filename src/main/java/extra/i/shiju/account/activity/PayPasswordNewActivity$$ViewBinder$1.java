/*
 * Debounced click listener that forwards an accepted click to checkTwoPwd on the bound
 * PayPasswordNewActivity, so a rapid double tap triggers only one call.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayPasswordNewActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final PayPasswordNewActivity$$ViewBinder binder;
  
  final PayPasswordNewActivity target;
  
  PayPasswordNewActivity$$ViewBinder$1(PayPasswordNewActivity$$ViewBinder binder, PayPasswordNewActivity target) {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.checkTwoPwd();
  }
}
