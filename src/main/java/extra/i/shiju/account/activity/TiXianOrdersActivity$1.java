/*
 * Refresh listener for the orders list. Pulling down reloads page 1, and pulling up asks for the
 * page after the last one loaded.
 */
package extra.i.shiju.account.activity;

import android.widget.ListView;

import extra.i.component.ui.pullrefresh.PullToRefreshBase;

class TiXianOrdersActivity$1 implements PullToRefreshBase.OnRefreshListener<ListView> {
  final TiXianOrdersActivity activity;

  TiXianOrdersActivity$1(TiXianOrdersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.loadOrders(1);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // activity.page advances only when a page actually loads. For example, after page 3 loads this
    // requests 4, and a failed request for 4 leaves page at 3.
    activity.loadOrders(activity.page + 1);
  }
}
