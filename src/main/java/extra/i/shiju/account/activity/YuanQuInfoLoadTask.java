/*
 * Loads the item's details in the background for the activity's current id. Depending on the
 * response code, it either shows a toast or fills the activity's views, and then scrolls back to
 * the top.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import extra.i.component.base.ILoading;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.YuanQuInfo;
import extra.i.oldCode.util.StringUtil;

class YuanQuInfoLoadTask extends SimpleTask {
    private final YuanQuInfoActivity activity;

    YuanQuInfoLoadTask(YuanQuInfoActivity activity, ILoading loadingprops) {
        super(loadingprops);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        handleInfo((YuanQuInfo) result);
    }

    @Override
    public Object compute() {
        return loadInfo();
    }

    public YuanQuInfo loadInfo() {
        return HttpManager.getParkInfo(activity.yuanQuId);
    }

    public void handleInfo(YuanQuInfo info) {
        // A non-zero code shows the server's message, or a generic server-error text when that
        // message is empty. Only code 0 fills the views.
        if (info.getCode() != 0) {
            if (StringUtil.isEmpty(info.getMsg())) {
                ToastHelper.showToast(activity.getResources().getString(R.string.toast_message_server_exception));
            } else {
                ToastHelper.showToast(info.getMsg());
            }
        } else {
            activity.showInfo(info);
        }
        // Runs in both cases, so the scroll view always returns to the top after a load.
        activity.bodySv.smoothScrollTo(0, 0);
    }
}
