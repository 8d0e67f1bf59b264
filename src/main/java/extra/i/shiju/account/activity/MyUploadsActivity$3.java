/*
 * Page callback for one uploads request that keeps the requested page number, so only a request
 * for page 1 is reported as an empty adapter, and it shows that empty case with the superclass's
 * error view.
 */
package extra.i.shiju.account.activity;

import extra.i.component.base.IPageAdapter;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.oldCode.model.Good;

class MyUploadsActivity$3 extends PageCallback<Good> {
  MyUploadsActivity$3(MyUploadsActivity activity, PullToRefreshBase refreshView,
      IPageAdapter adapter, AboveView aboveView, int count) {
    super(refreshView, adapter, aboveView);
    this.activity = activity;
    this.count = count;
  }

  final MyUploadsActivity activity;

  final int count;

  @Override
  protected boolean isAdapterEmpty() {
    // Example: loadData(1) gives true, while loadData(4) gives false.
    return count == 1;
  }

  @Override
  protected void showEmptyView() {
    super.showErrorView();
  }
}
