/*
 * Hosts the five-tab home screen: onViewState registers one fragment per tab, ties footer clicks
 * to tab switching, selects the first tab and then applies any launch command. It then queues two
 * handler messages that register a tag set and the device IMEI as alias with JPush, with results
 * logged by tagAliasCallback. A second back press within two seconds sends the user to the
 * launcher, and showReturnDialog offers the update screen.
 */
package extra.i.shiju.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.Logs;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.HttpActionHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.oldCode.Constants;
import extra.i.oldCode.model.ReturnObject;
import extra.i.shiju.App;
import extra.i.shiju.R;
import extra.i.shiju.account.activity.NotificationUpdateActivity;
import extra.i.shiju.home.fragment.HomeBoFragment;
import extra.i.shiju.home.fragment.HomeMineFragment;
import extra.i.shiju.home.fragment.HomeNewsFragment;
import extra.i.shiju.home.fragment.HomeProgramsFragment;
import extra.i.shiju.home.fragment.HomeYuanQuFragment;
import extra.i.shiju.home.model.HomeCommand;
import extra.i.shiju.home.model.TabItem;
import extra.i.shiju.home.presenter.HomeActPresenter;
import extra.i.shiju.home.widget.HomeFootTab;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class HomeActivity extends TempBaseActivity {

    @Bind(android.R.id.tabhost)
    FragmentTabHost mTabHost;

    @Bind(R.id.home_foot_tab)
    HomeFootTab homeFootTab;

    @Inject
    HomeActPresenter homeActPresenter;

    /**
     * Epoch milliseconds of the last back press that showed the exit toast; 0 means none yet, so
     * the first press always shows the toast.
     */
    private long lastBackPressTime = 0;
    /**
     * Launch instruction read from the "command" extra, or null when absent; handleCommand applies
     * it at view setup and again on onNewIntent.
     */
    private HomeCommand command;
    private boolean hasCommand = false;

    @Override
    public int getLayoutId() {
        return R.layout.home;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.injectHomeActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTitle("首页控制器");
        super.onCreate(savedInstanceState);
        Constants.deviceInfo = DeviceHelper.getDeviceInfo(this);
        Constants.cachedDeviceInfo = DeviceHelper.getDeviceInfo(this);
    }

    @Override
    public void onHandleExtras(Bundle bundle) {
        // The bundle must be non-null; a missing "command" extra yields null, which makes
        // handleCommand a no-op.
        command = bundle.getParcelable("command");
        hasCommand = null != command;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);

    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        // setup must run before any addTab: it ties the host to the support fragment manager and
        // to the tabcontent container that holds the tab fragments.
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        // Tabs are added in footer order, so footer position n maps to tab index n;
        // FragmentTabHost uses each tag as the fragment tag, which the refresh lookup below relies
        // on, and the indicators are just the index digits.
        mTabHost.addTab(mTabHost.newTabSpec("项目").setIndicator("0"), HomeProgramsFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("资讯").setIndicator("1"), HomeNewsFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("直播").setIndicator("2"), HomeBoFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("园区").setIndicator("3"), HomeYuanQuFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec("个人").setIndicator("4"), HomeMineFragment.class, null);

        homeFootTab.setOnFootClickListener(new HomeFootTab.OnFootClickListener() {
            @Override
            public void onTabSelected(int currentPosition, boolean changed, String label) {
                if (changed) {
                    mTabHost.setCurrentTab(currentPosition);
                } else {
                    // Tapping the current tab again asks its fragment to refresh
                    String curTab = mTabHost.getCurrentTabTag();
                    // findFragmentByTag returns null if the tab's fragment has not been created,
                    // and a fragment that does not implement HomeActivity$OnRefreshData is left
                    // alone.
                    Fragment mine = getSupportFragmentManager().findFragmentByTag(curTab);
                    if (mine != null && mine instanceof HomeActivity$OnRefreshData) {
                        ((HomeActivity$OnRefreshData) mine).refreshData();
                    }
                }
            }
        });
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                Logs.home.debug("tabId=%s", tabId);
            }
        });
        // The first tab is selected before handleCommand, so a command's tab, applied next,
        // overrides it.
        homeFootTab.selectTab(0, true);
        handleCommand();

        // A LinkedHashSet keeps insertion order; here it holds the single tag "shiju".
        Set<String> tag = new LinkedHashSet<String>();
        tag.add("shiju");

        System.out.println("imei: " + DeviceHelper.getImei());

        // Both requests go through the handler, so the JPush calls run later on its looper in
        // queue order: tags first, then the IMEI as alias.
        handler.sendMessage(handler.obtainMessage(1002, tag));
        handler.sendMessage(handler.obtainMessage(1001, DeviceHelper.getImei()));
    }

    /**
     * Only the footer's items change; the tab host keeps the five tabs registered in onViewState
     * whatever number of items arrives.
     */
    public void setFootTabs(List<TabItem> items) {
        homeFootTab.setData(items);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logs.home.debug("onNewIntent");
        // Reapplies the stored command, switching tabs again if one is set.
        handleCommand();
    }

    /**
     * "home_page" moves both the tab host and the footer to the command's type used as a tab
     * index; "home_push" does the same and then opens the command's label through
     * HttpActionHelper.openUrl. Any other name, or a null command, changes nothing.
     */
    private void handleCommand() {
        if (command != null) {
            hasCommand = true;
            if ("home_page".equals(command.getName())) {
                mTabHost.setCurrentTab(command.getType());
                homeFootTab.selectTab(command.getType(), false);
            } else if ("home_push".equals(command.getName())) {
                mTabHost.setCurrentTab(command.getType());
                homeFootTab.selectTab(command.getType(), false);
                HttpActionHelper.openUrl(this, command.getLabel());
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10000 and 11500 ms differ by 1500, not over 2000, so the second
            // leaves for the home screen; if it came at 13000 instead, the gap of 3000 shows the
            // toast again and restarts the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastHelper.showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                // Launching ACTION_MAIN with CATEGORY_HOME shows the launcher without finishing
                // this activity, so it stays in its task.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.activity_out_top_bottom);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //禁止侧滑
    @Override
    protected void setEdgeTracking(int edges) {
        super.setEdgeTracking(0);
    }

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it uses
     * that thread's looper; only what codes 1001 and 1002 are acted on.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, tagAliasCallback);
                    break;
                case 1002:
                    JPushInterface.setAliasAndTags(getApplicationContext(), null, (Set<String>) msg.obj, tagAliasCallback);
                    break;
                default:

            }
        }
    };

    /**
     * 别名推送
     */

    final TagAliasCallback tagAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {

            String logs;
            // Only the result code matters; the alias and tags passed back are not read.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
            }
            Logs.push.debug("TagAliasCallback:" + logs);

        }
    };

    /**
     * Shows a custom dialog with r's message: OK runs the update flow (dismiss, store r's update
     * info, open NotificationUpdateActivity, mark the app ready), while Cancel or a touch outside
     * only closes it. Call it on the UI thread, since it builds and shows views.
     */
    public void showReturnDialog(final ReturnObject r) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; setContentView below attaches the layout to the dialog.
        View layout = inflater.inflate(R.layout.dialog_item, null);
        final Dialog dialog = new Dialog(this, R.style.customDialogStyle);
        TextView textView = (TextView) layout.findViewById(R.id.version_msg);
        textView.setText(r.getMessage());
        Button okBtn = (Button) layout.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Constants.updateInfo = r.getUpdateInfo();
                App app = (App) getApplication();
                Intent i = new Intent(HomeActivity.this, NotificationUpdateActivity.class);
                startActivity(i);
                // The app is marked ready only on the OK path; cancelling leaves that state as it
                // was.
                app.setReady(true);
            }
        });
        Button cancelBtn = (Button) layout.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

}
