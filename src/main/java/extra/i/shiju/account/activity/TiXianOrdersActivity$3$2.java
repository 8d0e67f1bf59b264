/*
 * Failure result for an orders request, carrying the generic load-failure text and no data.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import extra.i.common.http.IResult;

class TiXianOrdersActivity$3$2 implements IResult {
  final TiXianOrdersActivity$3 task;

  TiXianOrdersActivity$3$2(TiXianOrdersActivity$3 task) {
    this.task = task;
  }

  @Override
  public boolean isSuccess() {
    return false;
  }

  @Override
  public String getMessage() {
    return null;
  }

  @Override
  public String getErrorMessage() {
    // The text is looked up from the owning activity's resources each time it is asked for.
    return this.task.activity.getString(R.string.load_data_failed);
  }

  @Override
  public Object getData() {
    return null;
  }
}
