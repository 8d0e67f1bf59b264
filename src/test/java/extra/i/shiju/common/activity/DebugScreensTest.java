/*
 * Checks the developer screens. The debug menu shows its environment text, links to the build
 * screen and network log, and switches server. The build screen compares local and server build
 * numbers, offers a newer build, opens its download link and repeats the check on a timer. The
 * network, error and runtime log lists show what earlier use recorded. Some tests change shared
 * state: the stored server type, the fake backend's build record and the check interval. Each puts
 * that state back at its end. The build record is edited under the Store's lock and reset in a
 * finally block, so a failed assertion does not leave a newer build for later tests.
 */
package extra.i.shiju.common.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import extra.i.component.db.entity.NetWorkLog;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.SPHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.helper.VariantsHelper;
import extra.i.component.web.widget.AxdWebView;
import extra.i.oldCode.Backend;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.account.activity.RegisterActivity;
import extra.i.shiju.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Debug menu and server switch, test-build update, log viewers. Nothing in the app
 * opens the debug menu, so its tests start these screens directly.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest extends JobKit {

    @Test
    public void debugMenuShowsEnvironmentAndSwitchesServer() throws Exception {
        // The current server type is saved first so the switch below can be undone at the end.
        String type = SPHelper.getString4("service_type");
        logIn("13800000000", "123456");
        AppDebugActivity debug = open(AppDebugActivity.class);
        // The first line may name any of the three environments, so this match holds whichever
        // server type the run started with.
        assertTrue(debug.versionInfo.getText().toString(), debug.versionInfo.getText().toString().matches(
                "当前环境: (开发|嘉兴|线上)环境\nAPP版本: 1.0\nAPP渠道: .+"));
        click(debug.findViewById(R.id.build));
        assertEquals(JenkinsBuildActivity.class.getName(), started(debug));
        click(debug.findViewById(R.id.http));
        assertEquals(NetWorkLogActivity.class.getName(), started(debug));

        click(debug.findViewById(R.id.server_debug));
        assertTrue(dialogTexts().contains("请选择切换的环境"));
        // Entry 1 of the environment list is the one stored as "ceshi". Switching also ends the
        // session, which the next wait checks.
        pickInLatestDialog(1);
        assertEquals("ceshi", SPHelper.getString4("service_type"));
        waitFor(() -> !UserHelper.isLoggedIn());
        // A newly opened menu reads the environment again and must now report the switched server.
        assertEquals("当前环境: 嘉兴环境", open(AppDebugActivity.class).versionInfo.getText().toString().split("\n")[0]);
        // Writing back the saved type and calling VariantsHelper.refresh() return the app to its
        // starting server for the tests that follow.
        SPHelper.putString2("service_type", type);
        VariantsHelper.refresh();
    }

    @Test
    public void buildScreenComparesWithTheServerBuild() throws Exception {
        JenkinsBuildActivity builds = open(JenkinsBuildActivity.class);
        assertEquals("1", builds.mLocalVersion.getText().toString());
        waitFor(() -> "2016-01-01 00:00:00".equals(builds.mBuildTime.getText().toString()));
        assertEquals("1", builds.mServerVersion.getText().toString());
        // The server build number equals the local one here, so the update check only toasts that
        // no newer build exists.
        click(builds.findViewById(R.id.update_now));
        waitFor(() -> "暂无新的构建版本提供下载".equals(toast()));

        Store store = store();
        JSONObject build = store.data.getJSONObject("build");
        // Raising both number fields to 2 makes the server build newer than local build 1.
        // targetId is set to this device's id in the same locked step.
        synchronized (store) {
            build.put("number", "2");
            build.put("buildNumber", "2");
            build.put("targetId", DeviceHelper.getDeviceId());
        }
        try {
            click(builds.findViewById(R.id.update_now));
            waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("发现新的构建版本"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            List<String> texts = dialogTexts();
            // Entry 1 of the dialog texts is the message holding the build number and build time.
            assertTrue(texts.toString(), texts.get(1).contains("构建版本号: 2\n构建时间为: 2016-01-01 00:00:00"));
            // the update button opens the test build's download link
            ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            // The last child of the dialog content holds the buttons, and its child at index 1 is
            // the one clicked.
            click(((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1));
            Intent download = shadowOf(builds).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("https://download.example/app/android/2.0/develop/app-debug.apk", download.getDataString());

            // every 1 minute: the check runs by itself and offers the build
            click(builds.findViewById(R.id.change_check_time));
            // Entry 0 of the interval list is one minute, which is stored as 1 under check_time.
            pickInLatestDialog(0);
            assertEquals("1分钟", builds.mCheckTime.getText().toString());
            assertEquals(1, SPHelper.getInt2("check_time"));
            // Advancing the main looper by 61 seconds passes the one-minute mark, so the scheduled
            // check runs without a click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            // The new dialog must differ from the earlier one, which shows a fresh offer rather
            // than the old dialog still matching.
            waitFor(() -> ShadowDialog.getLatestDialog() != dialog && dialogTexts().contains("发现新的构建版本"));
        } finally {
            // The record goes back to build 1 with an empty targetId even when an assertion above
            // fails.
            synchronized (store) {
                build.put("number", "1");
                build.put("buildNumber", "1");
                build.put("targetId", "");
            }
        }

        click(builds.findViewById(R.id.change_check_time));
        // Entry 4 turns the reminder off and stores -1. A reopened screen shows that setting, and
        // check_time is then reset to 0 for other tests.
        pickInLatestDialog(4);
        assertEquals(-1, SPHelper.getInt2("check_time"));
        assertEquals("不再提示", open(JenkinsBuildActivity.class).mCheckTime.getText().toString());
        SPHelper.putInt2("check_time", 0);
    }

    @Test
    public void networkLogListsRequestsAndShowsTheirDetail() throws Exception {
        // some traffic of the new API: the build screen asks for the build number
        JenkinsBuildActivity builds = open(JenkinsBuildActivity.class);
        waitFor(() -> builds.mBuildTime.getText().length() > 0);
        Thread.sleep(300); // the log is saved on the log saver's own thread
        NetWorkLogActivity logs = open(NetWorkLogActivity.class);
        ListView list = logs.pullToRefreshListView.getRefreshableView();
        // The wait rereads the laid-out row texts until the build request shows up.
        waitFor(() -> texts(laidOut(list)).toString().contains("android_app_build.json"));
        // Other requests logged earlier can sit above the build request, so its row is found by
        // URL. The wait above ensures such a row exists before the loop runs.
        int row = 0;
        while (!((NetWorkLog) list.getAdapter().getItem(row)).getUrl().endsWith("android_app_build.json")) {
            row++;
        }
        // Passing the found row as both position and id fires the list's item click, which starts
        // the detail screen.
        list.performItemClick(null, row, row);
        Intent detail = shadowOf(logs).getNextStartedActivity();
        assertEquals(NetWorkLogDetailActivity.class.getName(), detail.getComponent().getClassName());
        NetWorkLogDetailActivity shown = open(NetWorkLogDetailActivity.class, detail);
        String texts = texts(shown).toString();
        // The detail must include the request URL and the build time returned for it.
        assertTrue(texts, texts.contains(Backend.start().buildNumberUrl()));
        assertTrue(texts, texts.contains("2016-01-01 00:00:00"));
    }

    @Test
    public void logViewersListWhatTheAppsUseLogged() throws Exception {
        // a new user's use: the home list, a page link of an unknown protocol, the register screen's SMS code
        HomeActivity home = home();
        waitFor(() -> texts(home).contains("智能终端生产基地项目（民企）"));
        Intent url = new Intent().putExtra("url", "http://127.0.0.1/p.html");
        WebView page = find(open(WebViewActivity.class, url).getWindow().getDecorView(), AxdWebView.class);
        // Calling the WebViewClient directly stands in for the page following the link. Its
        // unknown module is what the error log check below looks for.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "shiju://fly");
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.phone_input, "13700000001");
        click(register.findViewById(R.id.sent_sms_button));
        waitFor(() -> "验证码已发送".equals(toast()));

        // The SMS endpoint is built from the backend's API base, so the check matches whatever
        // address the test server has.
        String smsCode = Backend.start().apiBase() + "common/smsCode";
        ListView network = open(NetWorkLogActivity.class).pullToRefreshListView.getRefreshableView();
        waitFor(() -> texts(laidOut(network)).toString().contains(smsCode));
        ListView errors = open(ErrorLogActivity.class).pullToRefreshListView.getRefreshableView();
        waitFor(() -> texts(laidOut(errors)).toString().contains("h5 call not support module: null, method: fly"));
        ListView runtime = open(RuntimeLogActivity.class).pullToRefreshListView.getRefreshableView();
        // The runtime log records lifecycle steps, here HomeActivity's onCreate from the first
        // step.
        waitFor(() -> texts(laidOut(runtime)).toString().contains("home.activity.HomeActivity,period=onCreate"));
    }
}
