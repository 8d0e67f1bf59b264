/*
 * Success result of the programs task: it wraps the fetched rows in a new PagedList on each
 * getData call and marks it as the end when the activity's hasMore is false, with both message
 * getters returning null.
 */
package extra.i.shiju.account.activity;

import extra.i.common.http.IResult;
import extra.i.component.http.PagedList;
import extra.i.oldCode.model.ReturnListObject;

class MyProgramsActivity$3$1 implements IResult {
  MyProgramsActivity$3$1(MyProgramsActivity$3 owner, ReturnListObject object) {
    this.owner = owner;
    this.object = object;
  }

  final MyProgramsActivity$3 owner;

  final ReturnListObject object;

  @Override
  public String getMessage() {
    return null;
  }

  @Override
  public Object getData() {
    PagedList dataBack = new PagedList<>();
    dataBack.setList(object.getList());
    // hasMore is read when getData runs, but the task sets it before creating this result, so for
    // page 2 of 2 the end flag is true.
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
