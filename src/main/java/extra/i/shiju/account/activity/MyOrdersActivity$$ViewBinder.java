/*
 * Binds the order list screen's single pull-to-refresh list field to its view after the parent
 * binder's bind, and sets that field back to null after the parent's unbind.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class MyOrdersActivity$$ViewBinder<T extends extra.i.shiju.account.activity.MyOrdersActivity> extends extra.i.component.base.TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131755042, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = (extra.i.component.ui.pullrefresh.PullToRefreshListView) finder.castView(view, 2131755042, "field 'pullToRefreshListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pullToRefreshListView = null;
  }
}
