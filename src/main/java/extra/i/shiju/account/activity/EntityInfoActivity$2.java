/*
 * Handler for the more-comments control: opens CommentActivity with the current entityId under
 * Constants.nidKey, which is the same key this screen reads its own id from.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;
import android.view.View;

import extra.i.oldCode.Constants;

class EntityInfoActivity$2
        implements View.OnClickListener
{
    final EntityInfoActivity activity;

    EntityInfoActivity$2(EntityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity.context, CommentActivity.class);
        intent.putExtra(Constants.nidKey, activity.entityId);
        activity.startActivity(intent);
    }
}
