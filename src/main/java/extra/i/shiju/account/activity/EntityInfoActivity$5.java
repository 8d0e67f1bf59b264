/*
 * Recommendation item callback: for a non-negative position, type 3 opens ProgramInfoActivity and
 * every other type opens another EntityInfoActivity. Both pass the item id under Constants.nidKey.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;

import extra.i.oldCode.Constants;
import extra.i.shiju.account.adapter.RecommendAdapter$TouchItemCallBack;

class EntityInfoActivity$5
        implements RecommendAdapter$TouchItemCallBack
{
    final EntityInfoActivity activity;

    EntityInfoActivity$5(EntityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemTouched(int position, int type, long id)
    {
        // A negative position, such as -1, opens nothing.
        if (position >= 0) {
            if (type == 3)
            {
                Intent intent = new Intent(activity.context, ProgramInfoActivity.class);
                intent.putExtra(Constants.nidKey, id);
                activity.startActivity(intent);
            }
            else
            {
                Intent intent = new Intent(activity.context, EntityInfoActivity.class);
                intent.putExtra(Constants.nidKey, id);
                activity.startActivity(intent);
            }
        }
    }
}
