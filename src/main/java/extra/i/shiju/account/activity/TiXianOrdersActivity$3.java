/*
 * Fetches one page of orders with HttpManager.getCashApplies and turns the reply into an IResult.
 * It writes the activity's page and hasMore only when that page holds orders, so the callback and
 * refresh listener read values from the last successful load.
 */
package extra.i.shiju.account.activity;

import extra.i.common.http.IResult;
import extra.i.component.thread.BackgroudTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.model.ReturnListObject;

import java.util.List;

class TiXianOrdersActivity$3 extends BackgroudTask<List<Good>> {
  final TiXianOrdersActivity activity;
  final int page;

  TiXianOrdersActivity$3(TiXianOrdersActivity activity, int page) {
    this.activity = activity;
    this.page = page;
  }

  @Override
  public IResult doWork() {
    IResult expr = null;
    ReturnListObject object = HttpManager.getCashApplies(this.page);
    // A null reply, a non-zero code, or a null or empty list all count as failure, so an empty
    // last page leaves page and hasMore as they were.
    if (object != null && object.getCode() == 0 && object.getList() != null && object.getList().size() > 0) {
      this.activity.page = this.page;
      // For example, page 2 of totalPage 3 sets hasMore true, while page 3 of 3 sets it false.
      if (object.getTotalPage() > this.activity.page) {
        this.activity.hasMore = true;
      } else {
        this.activity.hasMore = false;
      }
      expr = new TiXianOrdersActivity$3$1(this, object);
    } else {
      expr = new TiXianOrdersActivity$3$2(this);
    }
    return expr;
  }
}
