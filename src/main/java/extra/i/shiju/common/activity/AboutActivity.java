/*
 * Shows the about screen: the app version line, a share button that opens the default share
 * dialog, and an entry that reopens GuidanceActivity. onViewState runs after binding, so mVersion
 * is ready when the formatted version string goes into it. Share results come back through
 * onActivityResult and are passed on to UMShareAPI.
 */
package extra.i.shiju.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.ShareHelper;
import extra.i.shiju.R;

public class AboutActivity extends TempBaseActivity {

    @Bind(R.id.version_info)
    TextView mVersion;

    @Override
    public int getLayoutId() {

        return R.layout.activity_about;
    }

    @Override
    public void onViewState(Bundle state) {
        setTitle(R.string.common_about_title);
        ShareHelper.disableDialog(this);
        // The app's version name fills the placeholder in the common_version_text resource.
        String version = getString(R.string.common_version_text, DeviceHelper.getAppVersionName());
        mVersion.setText(""+version);
    }

    /**
     * Empty because this screen declares no injected fields.
     */
    @Override
    public void inject(ActivityComponent activityComponent) {

    }

    @OnClick(R.id.share_btn)
    void appShare() {
        ShareHelper.showDefaultShareDialog(this);
    }

    @OnClick(R.id.about_welcome)
    void aboutWelcome() {
        Intent i = new Intent(this, GuidanceActivity.class);
        // GuidanceActivity receives the from_type extra with the value "from".
        i.putExtra("from_type", "from");
        startActivity(i);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded after super so the share library can finish the callback for a
        // share started from this screen.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }
}
