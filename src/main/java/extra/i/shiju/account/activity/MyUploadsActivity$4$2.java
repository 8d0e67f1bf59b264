/*
 * Failure result of the uploads task, used for any unusable reply: it has no data or message,
 * isSuccess is false, and its error text comes from the network_error resource through the
 * activity.
 */
package extra.i.shiju.account.activity;

import extra.i.common.http.IResult;
import extra.i.shiju.R;

class MyUploadsActivity$4$2 implements IResult {
  MyUploadsActivity$4$2(MyUploadsActivity$4 owner) {
    this.owner = owner;
  }

  final MyUploadsActivity$4 owner;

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
