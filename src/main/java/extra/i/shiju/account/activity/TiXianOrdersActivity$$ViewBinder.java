/*
 * Binds the single pull-to-refresh list field of TiXianOrdersActivity after the base binder's
 * fields, and clears it again on unbind.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class TiXianOrdersActivity$$ViewBinder<T extends TiXianOrdersActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A required lookup, so a missing view makes ButterKnife fail with this description.
    view = finder.findRequiredView(source, 2131755042, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, 2131755042, "field 'pullToRefreshListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only this class's field is nulled here, because the superclass already cleared its own.
    target.pullToRefreshListView = null;
  }
}
