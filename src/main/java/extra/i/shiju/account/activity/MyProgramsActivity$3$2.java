/*
 * Failure result of the programs task, used for any unusable reply: it carries no data or message,
 * isSuccess is false, and its error text comes from the network_error resource through the owning
 * activity.
 */
package extra.i.shiju.account.activity;

import extra.i.common.http.IResult;
import extra.i.shiju.R;

class MyProgramsActivity$3$2 implements IResult {
  MyProgramsActivity$3$2(MyProgramsActivity$3 owner) {
    this.owner = owner;
  }

  final MyProgramsActivity$3 owner;

  @Override
  public String getMessage() {
    return null;
  }

  @Override
  public Object getData() {
    return null;
  }

  @Override
  public String getErrorMessage() {
    return owner.activity.getString(R.string.network_error);
  }

  @Override
  public boolean isSuccess() {
    return false;
  }
}
