/*
 * Click listener for the password screen; ButterKnife's DebouncingOnClickListener ignores rapid
 * repeated taps, and each accepted click calls gotoSetEmail on the bound activity.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordManageActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  final PasswordManageActivity$$ViewBinder binder;
  
  final PasswordManageActivity target;
  
  PasswordManageActivity$$ViewBinder$4(PasswordManageActivity$$ViewBinder binder, PasswordManageActivity target) {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.gotoSetEmail();
  }
}
