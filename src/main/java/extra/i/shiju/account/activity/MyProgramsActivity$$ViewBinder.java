/*
 * Binds the programs screen's pull-to-refresh list to the activity field after the base binder has
 * run, and clears that field again on unbind so the activity keeps no view once it is torn down.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.shiju.R;

public class MyProgramsActivity$$ViewBinder<T extends MyProgramsActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The base binder runs first so that the inherited fields are bound before this class's own
    // field.
    super.bind(finder, target, source);
    target.pullToRefreshListView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source,
        R.id.pull_refresh_list, "field 'pullToRefreshListView'"), R.id.pull_refresh_list,
        "field 'pullToRefreshListView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.pullToRefreshListView = null;
  }
}
