/*
 * Finds the pull-to-refresh list and aboveView of a HomeDiscoveryFragment with required lookups
 * and casts each into the target's field; unbind sets both fields back to null.
 */
package extra.i.shiju.home.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HomeDiscoveryFragment$$ViewBinder<T extends HomeDiscoveryFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755042, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, 2131755042, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, 2131755010, "field 'aboveView'");
    target.aboveView = finder.castView(view, 2131755010, "field 'aboveView'");
  }

  @Override public void unbind(T target) {
    target.pullToRefreshListView = null;
    target.aboveView = null;
  }
}
