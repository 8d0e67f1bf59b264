/*
 * Page-load callback that remembers which page it requested. isAdapterEmpty answers true only for
 * page 0, whatever the adapter actually holds. onItemsAdded sets the activity's next page to the
 * requested page plus one, so a load of page 2 moves it to 3.
 */
package extra.i.shiju.common.activity;

import extra.i.component.base.IPageAdapter;
import extra.i.component.db.entity.NetWorkLog;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;

class NetWorkLogActivity$2 extends PageCallback<NetWorkLog> {
  final NetWorkLogActivity activity;
  final int page;

  NetWorkLogActivity$2(NetWorkLogActivity activity, PullToRefreshBase refreshView, IPageAdapter adapter, AboveView aboveView, int page) {
    super(refreshView, adapter, aboveView);
    this.activity = activity;
    this.page = page;
  }

  @Override
  protected boolean isAdapterEmpty() {
    return (this.page == 0);
  }

  @Override
  protected void onItemsAdded(int size) {
    this.activity.page = (this.page + 1);
  }
}
