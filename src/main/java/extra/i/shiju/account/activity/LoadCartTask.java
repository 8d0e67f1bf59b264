/*
 * Fetches one cart page over HTTP and turns it into a success or failure result, updating the
 * activity's paging state on success.
 */
package extra.i.shiju.account.activity;

import extra.i.common.http.IResult;
import extra.i.component.thread.BackgroudTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.model.ReturnListObject;

import java.util.List;

class LoadCartTask extends BackgroudTask<List<Good>>{
    final ShoppingCartActivity activity;
    final int page;
    LoadCartTask(ShoppingCartActivity cartActivity, int page) {
        this.activity = cartActivity;
        this.page = page;
    }

    @Override
    public IResult doWork() {
        ReturnListObject object = HttpManager.getCart(page);
        IResult result;
        // A null response, a non-zero code or an empty list all count as failure, and then
        // currentPage and hasMore are left as they were.
        if (object != null && object.getCode() == 0
                && object.getList() != null && object.getList().size() > 0) {
            activity.currentPage = page;
            // hasMore stays true while pages remain: page 2 of 3 gives true, and page 3 of 3 gives
            // false.
            if (object.getTotalPage() > activity.currentPage) {
                activity.hasMore = true;
            } else {
                activity.hasMore = false;
            }
            result = new CartLoadSuccessResult(this, object);
        } else {
            result = new CartLoadFailureResult(this);
        }
        return result;
    }
}
