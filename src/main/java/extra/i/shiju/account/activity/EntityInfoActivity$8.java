/*
 * Background task that reloads the entity's comments and shows them. On a non-zero code it shows
 * the server message or a generic error and leaves the current list and section as they are. On
 * code 0, a non-empty result replaces commentList, while a null or empty result keeps the previous
 * list. In both code 0 cases the adapter receives commentList and the comment section is made
 * visible.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.view.View;

import extra.i.component.base.ILoading;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnListObject;
import extra.i.oldCode.util.StringUtil;

import java.util.ArrayList;

class EntityInfoActivity$8
        extends SimpleTask<ReturnListObject> {
    final EntityInfoActivity activity;

    EntityInfoActivity$8(EntityInfoActivity activity, ILoading loading) {
        super(loading);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReturnListObject o)
    {
        ReturnListObject object = o;
        if (object.getCode() != 0)
        {
            if (StringUtil.isEmpty(object.getMessage())) {
                ToastHelper.showToast(activity.getResources().getString(R.string.service_error));
            } else {
                ToastHelper.showToast(object.getMessage());
            }
        }
        else
        {
            if ((object.getList() != null) && (object.getList().size() > 0)) {
                // A new list is built rather than clearing the old one, and setGoods below hands
                // the new reference to the adapter.
                activity.commentList = new ArrayList<>();
                activity.commentList.addAll(object.getList());
            }
            activity.commentAdapter.setGoods(activity.commentList);
            activity.commentAdapter.notifyDataSetChanged();

            activity.commentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ReturnListObject compute()
    {
        return HttpManager.getSubjectComments(activity.entityId, 1);
    }
}
