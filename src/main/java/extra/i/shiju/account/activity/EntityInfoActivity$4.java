/*
 * Shared click handler for the cover image, the source link and the from label. It dispatches on
 * which of the three views was clicked and opens a screen using the link, source URL or source id
 * that bindEntity stored on the activity.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.UserHelper;
import extra.i.shiju.common.activity.WebViewActivity;

class EntityInfoActivity$4
        implements View.OnClickListener
{
    final EntityInfoActivity activity;

    EntityInfoActivity$4(EntityInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // A cover click with an empty linkUrl does nothing; bindEntity sets linkUrl only when the
        // entity has a cover, its link is enabled and the link URL is non-empty.
        if (view == activity.linkLayout) {
            if (!TextUtils.isEmpty(activity.linkUrl)) {
                // linkType 1 needs only a login, and linkType 2 needs a login plus real-name auth;
                // any other type opens the URL with no check. For example, linkType 2 with a
                // logged-in user who lacks real-name auth shows auth_hint_2 and stops.
                if ((activity.linkType == 1) && (!UserHelper.isLoggedIn())) {
                    ToastHelper.showToastRes(R.string.login);
                } else {
                    if (activity.linkType == 2){
                        if(!UserHelper.isLoggedIn()){
                            ToastHelper.showToastRes(R.string.login);
                            return;
                        }
                        //登录但未实名认证
                        if(!UserHelper.getUser().isRealAuth()){
                            ToastHelper.showToastRes(R.string.auth_hint_2);
                            return;
                        }
                    }
                    Intent intent = new Intent(activity.context, WebViewActivity.class);
                    intent.putExtra("url", activity.linkUrl);
                    activity.startActivity(intent);
                }
            }
        }
        else if (view == activity.sourceLink)
        {
            // The source URL is passed as it is, with no emptiness or login check.
            Intent intent = new Intent(activity.context, WebViewActivity.class);
            intent.putExtra("url", activity.sourceUrl);
            activity.startActivity(intent);
        }
        else if ((view == activity.fromView) && (activity.fromId > 0L))
        {
            // Reached only when fromId is positive, so an entity with a from id of 0 leaves the
            // label inert.
            Intent intent = new Intent(activity.context, EntityFromActivity.class);
            intent.putExtra(EntityFromActivity.idExtraKey, activity.fromId);
            activity.startActivity(intent);
        }
    }
}
