/*
 * Failed outcome of the list task. It is returned when the request fails, returns a non-zero code,
 * or returns no items.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import extra.i.common.http.IResult;

class YuanQuInfoDongTaiErrorResult implements IResult {
    private final YuanQuInfoDongTaiTask task;

    YuanQuInfoDongTaiErrorResult(YuanQuInfoDongTaiTask task) {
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
        // The error message is the only content here: the server-exception text from the
        // activity's resources.
        return task.activity.getString(R.string.toast_message_server_exception);
    }
    @Override
    public boolean isSuccess() {
        return false;
    }
}
