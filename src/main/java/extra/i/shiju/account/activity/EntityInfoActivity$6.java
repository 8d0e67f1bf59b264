/*
 * Background task that fetches the entity detail for the current user and entityId, then applies
 * it. compute runs the request. onSuccess treats a non-zero code as a failure, showing the server
 * message or a generic service error, and a zero code as success, storing the result, setting
 * loaded and calling bindEntity. Afterwards the scroll, loading and error views are switched
 * according to loaded.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.view.View;

import extra.i.component.base.ILoading;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnEntityObject;
import extra.i.oldCode.util.StringUtil;

class EntityInfoActivity$6
        extends SimpleTask<ReturnEntityObject>
{
    final EntityInfoActivity activity;

    EntityInfoActivity$6(EntityInfoActivity activity, ILoading loading) {
        super(loading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReturnEntityObject o)
    {
        ReturnEntityObject object = o;
        if (object.getCode() != 0)
        {
            if (StringUtil.isEmpty(object.getMessage())) {
                ToastHelper.showToast(activity.getResources().getString(R.string.service_error));
            } else {
                ToastHelper.showToast(object.getMessage());
            }
            // Clearing loaded makes onResume request the detail again on the next resume.
            activity.loaded = false;
        }
        else
        {
            // The share handler acts only when entity is non-null, so this assignment enables
            // sharing.
            activity.entity = object;
            activity.loaded = true;
            activity.bindEntity(object);
        }
        if (activity.loaded)
        {
            activity.scrollView.setVisibility(View.VISIBLE);
            activity.loadingView.setVisibility(View.GONE);
            activity.errorView.setVisibility(View.GONE);
            // Returns the scroll view to the top once the bound content is shown.
            activity.scrollView.smoothScrollTo(0, 0);
        }
        else
        {
            activity.scrollView.setVisibility(View.GONE);
            activity.loadingView.setVisibility(View.GONE);
            activity.errorView.setVisibility(View.VISIBLE);
        }
    }
    //请求实体信息
    @Override
    public ReturnEntityObject compute()
    {
        return HttpManager.getSubjectDetail(UserHelper.getUserId(), activity.entityId);
    }
}
