/*
 * Settings screen whose click handlers open the about, feedback, contract and build screens,
 * request an update check, or log out. The feedback and contract handlers first check login and,
 * if the user is logged out, show a login dialog with request code 1 or 3. The logout button is
 * visible only while logged in. refreshLoginState sets this on start and again on each LoginEvent
 * passed to onEventMainThread. The update check sends device parameters to the version-check API,
 * and SettingActivity$2 acts on the result.
 */
package extra.i.shiju.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.Apis;
import extra.i.component.event.LoginEvent;
import extra.i.component.helper.SysHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.ui.dialog.LoginDialog;
import extra.i.shiju.R;
import extra.i.shiju.common.model.manager.SysManager;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Inject;

public class SettingActivity extends TempBaseActivity {
    @Inject
    SimpleApiPresenter presenter;
    @Inject
    SysManager mSysManager;

    @Bind(R.id.build)
    TextView nCheckBuild;
    @Bind(R.id.logout)
    Button mLogout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.injectSettingActivity(this);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle(R.string.title_settings);
        // The build entry starts hidden, so its checkBuild click handler cannot be reached from
        // this screen unless the view is shown again.
        nCheckBuild.setVisibility(View.GONE);

        refreshLoginState();
    }

    @OnClick(R.id.about)
    public void toAbout(){
        Intent about = new Intent(this, AboutActivity.class);
        startActivity(about);
    }

    @OnClick(R.id.advise)
    public void toAdvise(){
        if (!UserHelper.isLoggedIn()) {//如果未登录, 转登录
            requireLogin(1);
        } else {
            Intent advise = new Intent(this, AdviceActivity.class);
            startActivity(advise);
        }

    }

    @OnClick(R.id.my_contract)
    public void toMyContract() {
        if (!UserHelper.isLoggedIn()) {//如果未登录, 转登录
            requireLogin(3);
        } else {
            Intent legal = new Intent(this, WebViewActivity.class);
            // The contract address is read from SysHelper's default info at click time.
            legal.putExtra("url", SysHelper.getAxdDefaultInfo().getContractUrl());
            startActivity(legal);
        }
    }

    @OnClick(R.id.setting_update)
    public void settingUpdate(){
        checkUpdate();
    }

    @OnClick(R.id.build)
    public void checkBuild() {
        Intent intent = new Intent(this, JenkinsBuildActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.logout)
    public void doLogout(){
        UserHelper.logout();
    }

    /**
     * Keeps the logout button in step with the login state whenever a LoginEvent is delivered.
     */
    public void onEventMainThread(LoginEvent event) {
        refreshLoginState();
    }

    public void refreshLoginState() {
        if (UserHelper.isLoggedIn()) {
            mLogout.setVisibility(View.VISIBLE);
        } else {
            mLogout.setVisibility(View.GONE);
        }
    }

    private void requireLogin(final int requestCode) {
        // 转登录
        LoginDialog.newBuilder(this)
                .setListener(new SettingActivity$1(this, requestCode))
                .build();
    }

    private void checkUpdate(){
        // Passes this activity twice: as the owner the callback acts on, and as the loading
        // indicator given to ApiCallback.
        presenter.sendApiWithParams(Apis.versionCheck, mSysManager.getDeviceParams(), new SettingActivity$2(this, this));
    }

}
