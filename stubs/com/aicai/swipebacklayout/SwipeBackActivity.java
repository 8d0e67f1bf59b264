// Stand-in for the swipe-back library's com.aicai.swipebacklayout.SwipeBackActivity: a FragmentActivity whose
// content sits in a SwipeBackLayout, so a swipe from the enabled edge closes the screen.
package com.aicai.swipebacklayout;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class SwipeBackActivity extends FragmentActivity {
    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
