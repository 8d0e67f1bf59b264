/*
 * Binds SettingActivity to its layout after the parent binder's views. The logout and build views
 * are stored in mLogout and nCheckBuild and also get click listeners. The about, advise, contract
 * and update views only get listeners that call the matching method. Every lookup is required, so
 * a missing id fails binding.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;
import extra.i.shiju.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.logout, "field 'mLogout' and method 'doLogout'");
    target.mLogout = finder.castView(view, R.id.logout, "field 'mLogout'");
    view.setOnClickListener(new SettingActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.build, "field 'nCheckBuild' and method 'checkBuild'");
    target.nCheckBuild = finder.castView(view, R.id.build, "field 'nCheckBuild'");
    view.setOnClickListener(new SettingActivity$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.about, "method 'toAbout'");
    view.setOnClickListener(new SettingActivity$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.advise, "method 'toAdvise'");
    view.setOnClickListener(new SettingActivity$$ViewBinder$4(this, target));
    view = finder.findRequiredView(source, R.id.my_contract, "method 'toMyContract'");
    view.setOnClickListener(new SettingActivity$$ViewBinder$5(this, target));
    view = finder.findRequiredView(source, R.id.setting_update, "method 'settingUpdate'");
    view.setOnClickListener(new SettingActivity$$ViewBinder$6(this, target));
  }

  /**
   * Clears only the two stored view fields. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLogout = null;
    target.nCheckBuild = null;
  }
}
