/*
 * Turns pull gestures on the uploads list into page loads: pulling down restarts at page 1, and
 * pulling up requests the page after currentPage, the last page the uploads task recorded as
 * having rows.
 */
package extra.i.shiju.account.activity;

import android.widget.ListView;

import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.component.ui.pullrefresh.PullToRefreshBase.OnRefreshListener;

class MyUploadsActivity$2 implements OnRefreshListener<ListView> {
  MyUploadsActivity$2(MyUploadsActivity activity) {
    this.activity = activity;
  }

  final MyUploadsActivity activity;

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.loadData(1);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.loadData(activity.currentPage + 1);
  }
}
