/*
 * Submit-comment handler: passes the input text to addComment only when it is non-empty.
 * Whitespace-only text has a non-zero length, so it is still sent.
 */
package extra.i.shiju.account.activity;

import android.text.TextUtils;
import android.view.View;

class EntityInfoActivity$3
        implements View.OnClickListener
{
    final EntityInfoActivity activity;

    EntityInfoActivity$3(EntityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        if (!TextUtils.isEmpty(activity.commentInput.getText().toString())) {
            activity.addComment(activity.commentInput.getText().toString());
        }
    }
}
