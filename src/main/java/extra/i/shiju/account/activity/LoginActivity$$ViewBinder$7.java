/*
 * Routes debounced clicks on the Sina login view to the activity's doSinaLogin method. The binder
 * and target are set once in the constructor.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginActivity$$ViewBinder$7 extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity target;

  LoginActivity$$ViewBinder$7(LoginActivity$$ViewBinder binder, LoginActivity loginActivity) {
    this.binder = binder;
    this.target = loginActivity;
  }

  @Override
  public void doClick(View view) {
    this.target.doSinaLogin();
  }
}
