/*
 * Background task that posts one comment for the current entity. compute sends the captured text
 * with entityId. onSuccess shows the server message or a generic error on a non-zero code; on code
 * 0 it clears the input and starts loadComments so the list is refreshed.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import extra.i.component.base.ILoading;
import extra.i.component.helper.ToastHelper;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnObject;
import extra.i.oldCode.util.StringUtil;

class EntityInfoActivity$7
        extends SimpleTask<ReturnObject>
{
    final EntityInfoActivity activity;
    final String comment;

    EntityInfoActivity$7(EntityInfoActivity activity, ILoading loading, String comment) {
        super(loading);
        this.activity = activity;
        // The text is captured when the task is built, so edits to the input after submitting do
        // not change what is posted.
        this.comment = comment;
    }

    @Override
    public void onSuccess(ReturnObject o)
    {
        ReturnObject object = o;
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
            // The input is cleared only after the server accepts the comment, so a failed post
            // leaves the text for another try.
            activity.commentInput.setText("");
            activity.loadComments();
        }
    }
    //创建评论
    @Override
    public ReturnObject compute()
    {
        return HttpManager.createComment(comment, activity.entityId);
    }
}
