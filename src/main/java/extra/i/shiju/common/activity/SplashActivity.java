package extra.i.shiju.common.activity;

import extra.i.shiju.R;
import android.content.Intent;
import android.os.Bundle;

import extra.i.common.helper.ThreadHelper;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.event.LogoutEvent;
import extra.i.component.helper.SysHelper;
import extra.i.component.helper.UserHelper;
import extra.i.shiju.home.activity.HomeActivity;

/**
 * Launch screen: it clears cookies and restores the stored session, then opens HomeActivity after
 * 1500 ms.
 */
public class SplashActivity extends TempBaseActivity {
    @Override public int getLayoutId() {
        return R.layout.shiju_common_act_splash;
    }

    @Override public void onViewState(Bundle savedInstanceState) {
        // The post is made before the calls below, but the delay means HomeActivity starts only
        // after both have run.
        ThreadHelper.postOnMainDelayed(new Runnable() {
            @Override
            public void run() {
                gotoHome();
            }
        }, 1500);

        SysHelper.clearCookies();
        UserHelper.restoreSession();
    }

    /**
     * Finishing the splash screen keeps Back on HomeActivity from returning to it.
     */
    final void gotoHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override public void inject(ActivityComponent activityComponent) { }

    /**
     * Left empty so a logout event does nothing on this screen.
     */
    @Override
    public void onEventMainThread(LogoutEvent event) { }

    // 不启用任何边缘滑动
    @Override protected void setEdgeTracking(int edgeFlag) {
        super.setEdgeTracking(0);
    }
}
