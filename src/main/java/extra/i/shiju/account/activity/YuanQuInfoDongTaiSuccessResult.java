/*
 * Successful outcome of the list task, which hands the page's items to the paging callback wrapped
 * in a PagedList.
 */
package extra.i.shiju.account.activity;

import extra.i.common.http.IResult;
import extra.i.component.http.PagedList;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.model.ReturnListObject;

class YuanQuInfoDongTaiSuccessResult implements IResult {
    private final YuanQuInfoDongTaiTask task;
    private final ReturnListObject object;

    YuanQuInfoDongTaiSuccessResult(YuanQuInfoDongTaiTask task, ReturnListObject object) {
        this.task = task;
        this.object = object;
    }
    @Override
    public String getMessage() {
        return null;
    }
    @Override
    public Object getData() {
        // hasMore is read from the activity when getData runs, not when this object is built. When
        // it is false, the list is marked as ended, so no further page is expected.
        PagedList<Good> result = new PagedList<>();
        result.setList(object.getList());
        result.setEnd(!task.activity.hasMore);
        return result;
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
