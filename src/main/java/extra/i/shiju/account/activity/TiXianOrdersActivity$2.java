/*
 * Page callback for a single orders request. It is built per call with the requested page number,
 * so it can tell a first-page load from a later one.
 */
package extra.i.shiju.account.activity;

import extra.i.component.base.IPageAdapter;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.oldCode.model.Good;

class TiXianOrdersActivity$2 extends PageCallback<Good> {
  final TiXianOrdersActivity activity;
  final int page;

  TiXianOrdersActivity$2(TiXianOrdersActivity activity, PullToRefreshBase refreshView,
                         IPageAdapter adapter, AboveView aboveView, int page) {
    super(refreshView, adapter, aboveView);
    this.activity = activity;
    this.page = page;
  }

  @Override
  protected boolean isAdapterEmpty() {
    // Reports the adapter as empty only for page 1 requests, whatever the adapter currently holds.
    return this.page == 1;
  }

  @Override
  protected void showEmptyView() {
    // An empty result is shown with the error view rather than a separate empty view.
    super.showErrorView();
  }
}
