/*
 * Success result of the uploads task: getData wraps the fetched rows in a new PagedList on each
 * call and marks it as the end whenever the activity's hasMore is false, with both message getters
 * returning null.
 */
package extra.i.shiju.account.activity;

import extra.i.common.http.IResult;
import extra.i.component.http.PagedList;
import extra.i.oldCode.model.ReturnListObject;

class MyUploadsActivity$4$1 implements IResult {
  MyUploadsActivity$4$1(MyUploadsActivity$4 owner, ReturnListObject object) {
    this.owner = owner;
    this.object = object;
  }

  final MyUploadsActivity$4 owner;

  final ReturnListObject object;

  @Override
  public String getMessage() {
    return null;
  }

  @Override
  public Object getData() {
    PagedList dataBack = new PagedList<>();
    dataBack.setList(object.getList());
    // The task sets hasMore before creating this result, so the flag matches this page; for
    // example, page 2 of 2 gives end true.
    dataBack.setEnd(!owner.activity.hasMore);
    return dataBack;
  }

  @Override
  public String getErrorMessage() {
    return null;
  }

  @Override
  public boolean isSuccess() {
    return true;
  }
}
