/*
 * Binds NetWorkLogActivity's pull-to-refresh list and AboveView after the parent binder's views.
 * Binding fails with the quoted field name if either view is absent, and unbind nulls both fields.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class NetWorkLogActivity$$ViewBinder<T extends NetWorkLogActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.pullToRefreshListView = finder.castView((View) finder.findRequiredView(source, 2131755042, "field 'pullToRefreshListView'"), 2131755042, "field 'pullToRefreshListView'");
    target.aboveView = finder.castView((View) finder.findRequiredView(source, 2131755010, "field 'aboveView'"), 2131755010, "field 'aboveView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.pullToRefreshListView = null;
    target.aboveView = null;
  }
}
