/*
 * Screen for test-build update checks: it shows the local build number, the latest server build
 * number with its build time, and the check interval stored under "check_time". onViewState reads
 * the stored interval and fires a silent server check, whose $1 callback only fills the server
 * fields. The update-now button repeats the check non-silently, so a newer server build opens a
 * dialog and otherwise a toast appears. The interval button opens a bottom list of the options
 * built in beforeViewBind, and $2 saves the pick.
 */
package extra.i.shiju.common.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.Apis;
import extra.i.component.helper.DialogHelper;
import extra.i.component.helper.SPHelper;
import extra.i.component.helper.SysHelper;
import extra.i.shiju.R;
import extra.i.shiju.common.model.BuildNumber;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class JenkinsBuildActivity extends TempBaseActivity {

    @Inject
    SimpleApiPresenter mPresenter;

    // Lets the API callback class reach the private showBuildNumber
    static void showBuildNumberOf(JenkinsBuildActivity activity, BuildNumber number) {
        activity.showBuildNumber(number);
    }

    @Override
    public void inject(ActivityComponent component) {
        component.injectJenkinsBuildActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jenkins;
    }

    @Override
    public void beforeViewBind(View root) {
        super.beforeViewBind(root);
        // The options must exist before the dialog opens, because $2 reads the picked label by
        // position from this same list. The last entry is the one stored as -1.
        checkTimeOptions = new ArrayList<>();
        checkTimeOptions.add("1分钟");
        checkTimeOptions.add("5分钟");
        checkTimeOptions.add("15分钟");
        checkTimeOptions.add("30分钟");
        checkTimeOptions.add("不再提示");
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        setTitle("测试版自动更新配置");
        // Kept as a field because the $1 callback parses it to compare against the server number.
        localVersion = SysHelper.getBuildNumber();
        mLocalVersion.setText(localVersion);
        int checkTime = SPHelper.getInt2("check_time");
        // -1 means prompts are off. Any other stored value, for example 5, is shown as "5分钟".
        mCheckTime.setText((checkTime == -1) ? "不再提示" : String.format("%s分钟", checkTime));
        checkServerVersion(true);
    }

    private void checkServerVersion(final boolean silent) {
        // The activity is passed twice: as the target of the callback and as the loading indicator
        // ApiCallback receives.
        mPresenter.sendApi(Apis.buildNumber, new JenkinsBuildActivity$1(this, this, silent));
    }

    private void showBuildNumber(BuildNumber number) {
        mServerVersion.setText(number.getNumber());
        mBuildTime.setText(number.getBuildTime());
    }

    String localVersion;
    List<String> checkTimeOptions;

    @Bind(R.id.check_time)
    TextView mCheckTime;
    @Bind(R.id.local_version)
    TextView mLocalVersion;
    @Bind(R.id.server_version)
    TextView mServerVersion;
    @Bind(R.id.build_time)
    TextView mBuildTime;

    @OnClick(R.id.change_check_time)
    public void chooseTime() {
        DialogHelper.showListBottomDialog(this, "请选择间隔时间", checkTimeOptions, 17, new JenkinsBuildActivity$2(this));
    }


    @Override
    protected boolean isShakeEnabled() {
        return false;
    }

    @OnClick(R.id.update_now)
    public void updateNow() {
        // A non-silent check: the result always ends in either the new-build dialog or a toast.
        checkServerVersion(false);
    }
}
