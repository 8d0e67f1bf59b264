/*
 * Turns pull gestures on the programs list into page loads: pulling down reloads page 1, and
 * pulling up asks for the page after the last one the background task recorded as loaded.
 */
package extra.i.shiju.account.activity;

import android.widget.ListView;

import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.component.ui.pullrefresh.PullToRefreshBase.OnRefreshListener;

class MyProgramsActivity$1 implements OnRefreshListener<ListView> {
  MyProgramsActivity$1(MyProgramsActivity activity) {
    this.activity = activity;
  }

  final MyProgramsActivity activity;

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    activity.loadData(1);
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    // currentPage only moves forward when a non-empty page arrives, so after an empty or failed
    // page the next pull-up asks for the same page again.
    activity.loadData(activity.currentPage + 1);
  }
}
