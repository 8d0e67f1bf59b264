/*
 * Debounced listener on the build button of the debug screen; each accepted tap calls
 * AppDebugActivity.checkBuild, which opens JenkinsBuildActivity.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppDebugActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final AppDebugActivity$$ViewBinder binder;
  final AppDebugActivity target;

  AppDebugActivity$$ViewBinder$1(AppDebugActivity$$ViewBinder binder, AppDebugActivity target) {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    target.checkBuild();
  }
}
