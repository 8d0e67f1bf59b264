package extra.i.shiju.common.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import extra.i.component.db.entity.NetWorkLog;
import extra.i.component.helper.CDIHelper;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.SPHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.helper.VariantsHelper;
import extra.i.oldCode.Backend;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * C9 debug menu and server switch, C10 test-build update, C11–C13 log viewers. Nothing in the app
 * opens the debug menu, so its tests start these screens directly.
 */
@RunWith(RobolectricTestRunner.class)
public class DebugScreensTest extends JobKit {

    /**
     * The log savers are registered with the JVM-wide LogSaverManager when the app graph first
     * builds its helpers (once a process); each test has its own app graph, so its savers are
     * registered here the same way.
     */
    static void registerLogSavers() throws Exception {
        Constructor<CDIHelper> helper = CDIHelper.class.getDeclaredConstructor();
        helper.setAccessible(true);
        helper.newInstance();
    }

    @Test
    public void debugMenuShowsEnvironmentAndSwitchesServer() throws Exception {
        String type = SPHelper.getString4("service_type");
        logIn("13800000000", "123456");
        AppDebugActivity debug = open(AppDebugActivity.class);
        assertTrue(debug.versionInfo.getText().toString(), debug.versionInfo.getText().toString().matches(
                "当前环境: (开发|嘉兴|线上)环境\nAPP版本: 1.0\nAPP渠道: .+"));
        click(debug.findViewById(R.id.build));
        assertEquals(JenkinsBuildActivity.class.getName(), started(debug));
        click(debug.findViewById(R.id.http));
        assertEquals(NetWorkLogActivity.class.getName(), started(debug));

        click(debug.findViewById(R.id.server_debug));
        assertTrue(dialogTexts().contains("请选择切换的环境"));
        pickInLatestDialog(1);
        assertEquals("ceshi", SPHelper.getString4("service_type"));
        waitFor(() -> !UserHelper.isLoggedIn());
        assertEquals("当前环境: 嘉兴环境", open(AppDebugActivity.class).versionInfo.getText().toString().split("\n")[0]);
        SPHelper.putString2("service_type", type);
        VariantsHelper.refresh();
    }

    @Test
    public void buildScreenComparesWithTheServerBuild() throws Exception {
        JenkinsBuildActivity builds = open(JenkinsBuildActivity.class);
        assertEquals("1", builds.mLocalVersion.getText().toString());
        waitFor(() -> "2016-01-01 00:00:00".equals(builds.mBuildTime.getText().toString()));
        assertEquals("1", builds.mServerVersion.getText().toString());
        click(builds.findViewById(R.id.update_now));
        waitFor(() -> "暂无新的构建版本提供下载".equals(toast()));

        Store store = store();
        JSONObject build = store.data.getJSONObject("build");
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
            assertTrue(texts.toString(), texts.get(1).contains("构建版本号: 2\n构建时间为: 2016-01-01 00:00:00"));
            // the update button opens the test build's download link
            ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            click(((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1));
            Intent download = shadowOf(builds).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("https://download.example/app/android/2.0/develop/app-debug.apk", download.getDataString());

            // every 1 minute: the check runs by itself and offers the build
            click(builds.findViewById(R.id.change_check_time));
            pickInLatestDialog(0);
            assertEquals("1分钟", builds.mCheckTime.getText().toString());
            assertEquals(1, SPHelper.getInt2("check_time"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            waitFor(() -> ShadowDialog.getLatestDialog() != dialog && dialogTexts().contains("发现新的构建版本"));
        } finally {
            synchronized (store) {
                build.put("number", "1");
                build.put("buildNumber", "1");
                build.put("targetId", "");
            }
        }

        click(builds.findViewById(R.id.change_check_time));
        pickInLatestDialog(4);
        assertEquals(-1, SPHelper.getInt2("check_time"));
        assertEquals("不再提示", open(JenkinsBuildActivity.class).mCheckTime.getText().toString());
        SPHelper.putInt2("check_time", 0);
    }

    @Test
    public void networkLogListsRequestsAndShowsTheirDetail() throws Exception {
        registerLogSavers();
        // some traffic of the new API: the build screen asks for the build number
        JenkinsBuildActivity builds = open(JenkinsBuildActivity.class);
        waitFor(() -> builds.mBuildTime.getText().length() > 0);
        Thread.sleep(300); // the log is saved on the log saver's own thread
        NetWorkLogActivity logs = open(NetWorkLogActivity.class);
        ListView list = logs.pullToRefreshListView.getRefreshableView();
        waitFor(() -> texts(laidOut(list)).toString().contains("android_app_build.json"));
        int row = 0;
        while (!((NetWorkLog) list.getAdapter().getItem(row)).getUrl().endsWith("android_app_build.json")) {
            row++;
        }
        list.performItemClick(null, row, row);
        Intent detail = shadowOf(logs).getNextStartedActivity();
        assertEquals(NetWorkLogDetailActivity.class.getName(), detail.getComponent().getClassName());
        NetWorkLogDetailActivity shown = open(NetWorkLogDetailActivity.class, detail);
        String texts = texts(shown).toString();
        assertTrue(texts, texts.contains(Backend.start().buildNumberUrl()));
        assertTrue(texts, texts.contains("2016-01-01 00:00:00"));
    }

    @Test
    public void errorAndRuntimeLogsShowWhatTheAppLogged() throws Exception {
        registerLogSavers();
        // a page asks for a head-bar action the screen does not know: logged as a warning
        Intent page = new Intent().putExtra("url", "http://127.0.0.1/p.html");
        open(WebViewActivity.class, page).handleAction("fly", "{}");
        Thread.sleep(300); // the log is saved on the log saver's own thread

        ErrorLogActivity errors = open(ErrorLogActivity.class);
        ListView errorList = errors.pullToRefreshListView.getRefreshableView();
        waitFor(() -> texts(laidOut(errorList)).contains("不支持 fly"));
        assertTrue(texts(laidOut(errorList)).contains("shiju-h5(warning)"));

        RuntimeLogActivity runtime = open(RuntimeLogActivity.class);
        ListView runtimeList = runtime.pullToRefreshListView.getRefreshableView();
        waitFor(() -> texts(laidOut(runtimeList)).toString().contains("ErrorLogActivity,period=onCreate"));
        assertFalse(texts(laidOut(runtimeList)).toString().contains("不支持 fly"));
    }
}
