/*
 * Click listener on the logout view that calls SettingActivity.doLogout. Its debouncing base class
 * decides which clicks reach doClick.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;

  final SettingActivity target;

  SettingActivity$$ViewBinder$1(SettingActivity$$ViewBinder binder, SettingActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.doLogout();
  }
}
