/*
 * Page callback for one programs request that keeps the requested page number, so only a request
 * for the first page is reported as an empty list, and it shows that empty case with the
 * superclass's error view.
 */
package extra.i.shiju.account.activity;

import extra.i.component.base.IPageAdapter;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.oldCode.model.Good;

class MyProgramsActivity$2 extends PageCallback<Good> {
  MyProgramsActivity$2(MyProgramsActivity activity, PullToRefreshBase refreshView,
      IPageAdapter adapter, AboveView aboveView, int count) {
    super(refreshView, adapter, aboveView);
    this.activity = activity;
    this.count = count;
  }

  final MyProgramsActivity activity;

  final int count;

  @Override
  protected boolean isAdapterEmpty() {
    // Example: loadData(1) gives true, while loadData(3) gives false.
    return count == 1;
  }

  @Override
  protected void showEmptyView() {
    super.showErrorView();
  }
}
