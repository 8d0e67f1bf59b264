/*
 * Success result handed to the page callback. It wraps the server's order list in a PagedList and
 * marks whether that list is the last page.
 */
package extra.i.shiju.account.activity;

import extra.i.common.http.IResult;
import extra.i.component.http.PagedList;
import extra.i.oldCode.model.ReturnListObject;

class TiXianOrdersActivity$3$1 implements IResult {
  final TiXianOrdersActivity$3 task;
  final ReturnListObject object;

  TiXianOrdersActivity$3$1(TiXianOrdersActivity$3 task, ReturnListObject object) {
    this.task = task;
    this.object = object;
  }

  @Override
  public boolean isSuccess() {
    return true;
  }

  @Override
  public String getMessage() {
    return null;
  }

  @Override
  public String getErrorMessage() {
    return null;
  }

  @Override
  public Object getData() {
    PagedList list = new PagedList();
    list.setList(this.object.getList());
    // doWork sets hasMore before building this result. For example, page 3 with totalPage 3 gives
    // hasMore false, so end is true.
    list.setEnd(!this.task.activity.hasMore);
    return list;
  }
}
