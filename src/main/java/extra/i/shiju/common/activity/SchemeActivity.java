/*
 * Handles a launch that carries a data URI. If the home screen is not running, it starts
 * HomeActivity before passing the full URI string to HttpActionHelper.openUrl. Without a URI,
 * nothing is opened.
 */
package extra.i.shiju.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.ActivityHelper;
import extra.i.component.helper.HttpActionHelper;
import extra.i.shiju.R;
import extra.i.shiju.home.activity.HomeActivity;

/**
 * 主要用于接收系统scheme协议, 然后转发给Activity
 */
public class SchemeActivity extends TempBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_scheme;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        Uri uri = getIntent().getData();
        if (uri != null) {
            if (!ActivityHelper.isHomeActivityRunning()) {
                startActivity(new Intent(this, HomeActivity.class));
            }
            HttpActionHelper.openUrl(this, uri.toString());
        }
        // Runs whether or not a URI was present, so this activity always finishes.
        finish();
    }

    @Override
    public void inject( ActivityComponent component) {

    }
}
