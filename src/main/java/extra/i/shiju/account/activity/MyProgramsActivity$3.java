/*
 * Background work for one programs page: it fetches the given page number through
 * HttpManager.getMyProjects and turns the reply into a success or failure result. On a usable
 * reply it first updates the activity's currentPage and hasMore, and the success result later
 * reads hasMore back.
 */
package extra.i.shiju.account.activity;

import extra.i.common.http.IResult;
import extra.i.component.thread.BackgroudTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.model.ReturnListObject;

import java.util.List;

class MyProgramsActivity$3 extends BackgroudTask<List<Good>> {
  MyProgramsActivity$3(MyProgramsActivity activity, int count) {
    this.activity = activity;
    this.count = count;
  }

  final MyProgramsActivity activity;

  final int count;

  @Override
  public IResult doWork() {
    ReturnListObject gc = HttpManager.getMyProjects(count);
    IResult result;
    // A null reply, a nonzero code, a null list or an empty list all take the failure branch, so
    // an empty page is reported like a network error and currentPage stays as it was.
    if (gc != null && gc.getCode() == 0 && gc.getList() != null && gc.getList().size() > 0) {
      // remember the loaded page and whether further pages exist
      activity.currentPage = count;
      // Example: count 2 with 3 total pages sets hasMore true; count 3 with 3 total pages sets it
      // false.
      if (gc.getTotalPage() > activity.currentPage) {
        activity.hasMore = true;
      } else {
        activity.hasMore = false;
      }
      result = new MyProgramsActivity$3$1(this, gc);
    } else {
      result = new MyProgramsActivity$3$2(this);
    }
    return result;
  }
}
