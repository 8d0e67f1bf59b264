/*
 * Debug screen that shows the current environment type, app version and channel. Its buttons open
 * the build, network log, error log and runtime log screens, or show the server switcher from
 * VariantsUtil. onViewState fills the info text once, so a server change made through the switcher
 * does not refresh it on this screen. Shake handling is turned off here through isShakeEnabled.
 */
package extra.i.shiju.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.http.VariantsUtil;
import extra.i.shiju.R;

public class AppDebugActivity extends TempBaseActivity {

    @Bind(R.id.version_info)
    TextView versionInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug;
    }

    /**
     * Empty because this screen declares no injected fields.
     */
    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @Override
    public void onViewState(Bundle state) {
        super.onViewState(state);
        setTitle("APP\u8c03\u8bd5");
        showVersionInfo();
    }

    /**
     * Builds three labelled lines separated by '\n' and passes the builder to the TextView as a
     * CharSequence, so no toString call is needed.
     */
    private void showVersionInfo() {
        StringBuilder s = new StringBuilder();
        s
                .append("\u5f53\u524d\u73af\u5883: ")
                .append(VariantsUtil.getTypeName())
                .append('\n')
                .append("APP\u7248\u672c: ")
                .append(DeviceHelper.getAppVersionName())
                .append('\n')
                .append("APP\u6e20\u9053: ")
                .append(DeviceHelper.getChannel());
        versionInfo.setText(s);
    }

    @OnClick(R.id.build)
    public void checkBuild() {
        startActivity(new Intent(this, JenkinsBuildActivity.class));
    }


    @OnClick(R.id.server_debug)
    public void changeServer() {
        // The switcher is shown with this activity as its context.
        VariantsUtil.showSwitcher(this);
    }


    @OnClick(R.id.http)
    public void httpLog() {
        startActivity(new Intent(this, NetWorkLogActivity.class));
    }

    @OnClick(R.id.error)
    public void errorLog() {
        startActivity(new Intent(this, ErrorLogActivity.class));
    }

    @OnClick(R.id.runtime)
    public void runtimeLog() {
        startActivity(new Intent(this, RuntimeLogActivity.class));
    }

    /**
     * Returning false turns off whatever behaviour the base class ties to isShakeEnabled for this
     * screen.
     */
    @Override
    protected boolean isShakeEnabled() {
        return false;
    }

}
