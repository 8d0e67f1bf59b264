/*
 * Refresh listener for the runtime-log list. A pull-down reloads from page 0. A pull-up loads the
 * activity's current page counter, which RuntimeLogActivity$2 advances when items are added.
 */
package extra.i.shiju.common.activity;

import android.widget.ListView;

import extra.i.component.ui.pullrefresh.PullToRefreshBase;

class RuntimeLogActivity$1 implements PullToRefreshBase.OnRefreshListener<ListView> {
  final RuntimeLogActivity activity;

  RuntimeLogActivity$1(RuntimeLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.loadLogs(0);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.loadLogs(activity.page);
  }
}
