/*
 * Successful result of LoadCartTask that wraps the fetched cart page's goods in a PagedList.
 */
package extra.i.shiju.account.activity;

import extra.i.common.http.IResult;
import extra.i.component.http.PagedList;
import extra.i.oldCode.model.ReturnListObject;

class CartLoadSuccessResult implements IResult {
    final LoadCartTask task;
    final  ReturnListObject object;

    CartLoadSuccessResult(LoadCartTask task, ReturnListObject object) {
        this.task = task;
        this.object = object;
    }

    @Override
    public String getMessage() {
        return null;
    }

    @Override
    public Object getData() {
        PagedList list = new PagedList();
        list.setList(object.getList());
        // The end flag is read from the activity's hasMore when getData runs. LoadCartTask sets
        // hasMore before it builds this result, so the last page gives end = true.
        list.setEnd(!task.activity.hasMore);
        return list;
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
