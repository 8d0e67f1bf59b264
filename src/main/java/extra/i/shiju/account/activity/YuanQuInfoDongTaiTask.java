/*
 * Fetches one page of list items for the activity's current id in the background and wraps the
 * response as a success or error result. On success it also updates the activity's page and
 * hasMore fields.
 */
package extra.i.shiju.account.activity;

import extra.i.common.http.IResult;
import extra.i.component.thread.BackgroudTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.model.ReturnListObject;

import java.util.List;

class YuanQuInfoDongTaiTask extends BackgroudTask<List<Good>> {
    final YuanQuInfoActivity activity;
    final int page;

    YuanQuInfoDongTaiTask(YuanQuInfoActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }
    @Override
    public IResult doWork() {
        ReturnListObject result = HttpManager.getParkNews(page, activity.yuanQuId);
        IResult taskResult;
        // A null response, a non-zero code, a null list and an empty list all count as failure,
        // and page and hasMore then stay as they were.
        if (result == null || result.getCode() != 0 || result.getList() == null || result.getList().size() <= 0) {
            taskResult = new YuanQuInfoDongTaiErrorResult(this);
        } else {
            activity.page = page;
            // With 3 total pages, loading page 2 sets hasMore to true. Loading page 3 sets it to
            // false and flags the last item of that page as selected.
            if (result.getTotalPage() > activity.page) {
                activity.hasMore = true;
            } else {
                activity.hasMore = false;
                ((Good) result.getList().get(result.getList().size() - 1)).setSelected(true);
            }
            taskResult = new YuanQuInfoDongTaiSuccessResult(this, result);
        }
        return taskResult;
    }
}
