/*
 * Binds and unbinds the home screen's tab host and footer tab views on a HomeActivity, after the
 * base binder has handled its own views; bind must run before either field is used, and unbind
 * clears both back to null.
 */
package extra.i.shiju.home.activity;

import android.support.v4.app.FragmentTabHost;
import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;
import extra.i.shiju.R;
import extra.i.shiju.home.widget.HomeFootTab;

public class HomeActivity$$ViewBinder<T extends HomeActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView takes the field description for its error, so a layout missing this id
    // fails at bind time, not at first use.
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabHost'");
    target.mTabHost = finder.<FragmentTabHost>castView(view, android.R.id.tabhost, "field 'mTabHost'");
    view = finder.findRequiredView(source, R.id.home_foot_tab, "field 'homeFootTab'");
    target.homeFootTab = finder.<HomeFootTab>castView(view, R.id.home_foot_tab, "field 'homeFootTab'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTabHost = null;
    target.homeFootTab = null;
  }
}
