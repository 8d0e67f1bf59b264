/*
 * Share button handler for the entity screen. When the activity has a loaded entity, it copies
 * that entity's image URL, title, URL and content into a new ShareModel and opens the share
 * dialog. While entity is still null, a click does nothing.
 */
package extra.i.shiju.account.activity;

import android.content.Context;
import android.view.View;

import extra.i.component.helper.ShareHelper;
import extra.i.component.share.ShareModel;

class EntityInfoActivity$1
        implements View.OnClickListener
{
    final EntityInfoActivity activity;

    EntityInfoActivity$1(EntityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (activity.entity != null)
        {
            ShareModel model = new ShareModel();
            model.setImageUrl(activity.entity.getImageUrl());
            model.setTitle(activity.entity.getTitle());
            model.setUrl(activity.entity.getUrl());
            model.setContent(activity.entity.getContent());
            ShareHelper.disableDialog((Context) activity);
            ShareHelper.showShareDialogWithModel(activity, model);
        }
    }
}
