/*
 * Background work for one uploads page: it calls HttpManager.getUserProjects with the page number.
 * On a usable reply it posts the reply's total profit to the activity's total view, records
 * currentPage and hasMore, and returns a success result; any other reply returns the failure
 * result.
 */
package extra.i.shiju.account.activity;

import android.widget.TextView;

import extra.i.common.http.IResult;
import extra.i.component.thread.BackgroudTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.model.ReturnListObject;

import java.util.List;

class MyUploadsActivity$4 extends BackgroudTask<List<Good>> {
  MyUploadsActivity$4(MyUploadsActivity activity, int count) {
    this.activity = activity;
    this.count = count;
  }

  final MyUploadsActivity activity;

  final int count;

  @Override
  public IResult doWork() {
    ReturnListObject gc = HttpManager.getUserProjects(count);
    IResult result;
    // A null reply, a nonzero code, or a null or empty list all take the failure branch, which
    // also leaves the total text and currentPage as they were.
    if (gc != null && gc.getCode() == 0 && gc.getList() != null && gc.getList().size() > 0) {
      // doWork runs on a worker thread, so the total is set on the main thread.
      final TextView totalTv = activity.totalTv;
      // Both values are read into final locals before posting, so the runnable needs only these
      // two.
      final String totalProfit = gc.getTotalProfit();
      totalTv.post(new Runnable() {
        @Override
        public void run() {
          totalTv.setText(totalProfit);
        }
      });
      // remember the loaded page and whether further pages exist
      activity.currentPage = count;
      // Example: count 1 with 2 total pages sets hasMore true; count 2 with 2 total pages sets it
      // false, so that page's PagedList is marked as the end.
      if (gc.getTotalPage() > activity.currentPage) {
        activity.hasMore = true;
      } else {
        activity.hasMore = false;
      }
      result = new MyUploadsActivity$4$1(this, gc);
    } else {
      result = new MyUploadsActivity$4$2(this);
    }
    return result;
  }
}
