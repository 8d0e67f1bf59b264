/*
 * Click listener on the contract view that calls SettingActivity.toMyContract. Its debouncing base
 * class decides which clicks reach doClick.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingActivity$$ViewBinder$5 extends DebouncingOnClickListener {
  final SettingActivity$$ViewBinder binder;

  final SettingActivity target;

  SettingActivity$$ViewBinder$5(SettingActivity$$ViewBinder binder, SettingActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.toMyContract();
  }
}
