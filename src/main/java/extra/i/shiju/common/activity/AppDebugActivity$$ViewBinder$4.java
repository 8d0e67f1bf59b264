/*
 * Debounced listener on the error button of the debug screen; each accepted tap calls
 * AppDebugActivity.errorLog, which opens ErrorLogActivity.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppDebugActivity$$ViewBinder$4 extends DebouncingOnClickListener {
  final AppDebugActivity$$ViewBinder binder;
  final AppDebugActivity target;

  AppDebugActivity$$ViewBinder$4(AppDebugActivity$$ViewBinder binder, AppDebugActivity target) {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    target.errorLog();
  }
}
