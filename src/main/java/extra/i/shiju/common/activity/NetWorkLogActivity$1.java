/*
 * Refresh listener for the log list. Pulling down reloads from page 0. Pulling up loads the
 * activity's current page field, which NetWorkLogActivity$2 advances whenever its onItemsAdded
 * runs.
 */
package extra.i.shiju.common.activity;

import android.widget.ListView;

import extra.i.component.ui.pullrefresh.PullToRefreshBase;

class NetWorkLogActivity$1 implements PullToRefreshBase.OnRefreshListener<ListView> {
  final NetWorkLogActivity activity;

  NetWorkLogActivity$1(NetWorkLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    this.activity.loadPage(0);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    this.activity.loadPage(this.activity.page);
  }
}
