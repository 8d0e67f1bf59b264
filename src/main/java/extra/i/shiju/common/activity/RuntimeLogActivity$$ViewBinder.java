/*
 * Binds the pull-to-refresh list and the AboveView of a RuntimeLogActivity after the parent
 * binder's views. Both use required lookups, which fail if either id is missing from the layout.
 * unbind clears both fields after the parent's unbind.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;
import extra.i.shiju.R;

public class RuntimeLogActivity$$ViewBinder<T extends RuntimeLogActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list_view, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pull_refresh_list_view, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, R.id.above_view, "field 'aboveView'");
    target.aboveView = finder.castView(view, R.id.above_view, "field 'aboveView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pullToRefreshListView = null;
    target.aboveView = null;
  }
}
