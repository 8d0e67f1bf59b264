/*
 * Page callback for one runtime-log request that remembers which page it was made for. It reports
 * the adapter as empty only for a page-0 load. When items are added, it sets the activity's page
 * to the next one, so a load of page 2 leaves page at 3.
 */
package extra.i.shiju.common.activity;

import extra.i.component.base.IPageAdapter;
import extra.i.component.db.entity.RuntimeLog;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;

class RuntimeLogActivity$2 extends PageCallback<RuntimeLog> {
  final RuntimeLogActivity activity;

  final int page;

  RuntimeLogActivity$2(RuntimeLogActivity activity, PullToRefreshBase prl, IPageAdapter adapter, AboveView above,
                          final int page) {
    super(prl, adapter, above);
    this.activity = activity;
    this.page = page;
  }

  @Override
  protected boolean isAdapterEmpty() {
    return page == 0;
  }

  @Override
  protected void onItemsAdded(int count) {
    activity.page = page + 1;
  }
}
