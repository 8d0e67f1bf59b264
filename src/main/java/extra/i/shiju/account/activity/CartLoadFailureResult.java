/*
 * Failed result that LoadCartTask returns when a cart page can't be used: it reports no success
 * and no data, and carries only an error message.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import extra.i.common.http.IResult;

class CartLoadFailureResult implements IResult {
    final LoadCartTask task;

    CartLoadFailureResult(LoadCartTask task) {
        this.task = task;
    }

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
        // The text is looked up through the task's activity each time this method is called.
        return task.activity.getString(R.string.load_data_failed);
    }

    @Override
    public boolean isSuccess() {
        return false;
    }
}
