/*
 * Checks the home screen. Its three tabs switch fragments. A HomeCommand, on launch or through
 * onNewIntent, selects the park tab. Two back presses go to the launcher without finishing Home. A
 * newer server version makes Home show the update dialog, which leads to the update screen.
 * Start-up also registers a push alias and tag. The version test changes the fake backend's record
 * under the store lock and puts it back in a finally block.
 */
package extra.i.shiju.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import cn.jpush.android.api.JPushInterface;

import extra.i.component.helper.DeviceHelper;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.account.activity.NotificationUpdateActivity;
import extra.i.shiju.home.fragment.HomeMineFragment;
import extra.i.shiju.home.model.HomeCommand;
import extra.i.shiju.home.fragment.HomeProgramsFragment;
import extra.i.shiju.home.fragment.HomeYuanQuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tabs and exit, the legacy version check, push registration. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends JobKit {

    /**
     * Each tab's fragment is added under its tab tag, so looking up the current tag finds the
     * visible fragment.
     */
    private static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentByTag(home.mTabHost.getCurrentTabTag());
    }

    @Test
    public void tabsSwitchAndBackTwiceLeavesForLauncher() throws Exception {
        HomeActivity home = home();
        assertTrue(current(home) instanceof HomeProgramsFragment);
        click(home.findViewById(R.id.find_tab));
        assertTrue(current(home) instanceof HomeYuanQuFragment);
        click(home.findViewById(R.id.mine_tab));
        assertTrue(current(home) instanceof HomeMineFragment);
        click(home.findViewById(R.id.home_tab));
        assertTrue(current(home) instanceof HomeProgramsFragment);
        // HomeCommand type 3 selects the park tab. It takes effect once the main looper has idled.
        Intent command = new Intent(home, HomeActivity.class).putExtra("command", HomeCommand.createWithType(3));
        home.onNewIntent(command);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(current(home) instanceof HomeYuanQuFragment);
        click(home.findViewById(R.id.home_tab));

        // The first back press only toasts and starts nothing. The second starts an intent with
        // CATEGORY_HOME, leaving for the launcher while Home stays alive.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", toast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertTrue(next.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(!home.isFinishing());
    }

    @Test
    public void launchCommandOpensItsTab() throws Exception {
        Intent command = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("command", HomeCommand.createWithType(3));
        assertTrue(current(open(HomeActivity.class, command)) instanceof HomeYuanQuFragment);
    }

    @Test
    public void newerVersionOnServerOpensUpdateScreen() throws Exception {
        // Setting the server's version num to 1 makes Home show the update dialog, and 0 is
        // restored afterwards.
        JSONObject version = data().getJSONObject("version");
        synchronized (store()) {
            version.put("num", 1);
        }
        try {
            HomeActivity home = home();
            waitFor(() -> versionDialog() != null);
            Dialog dialog = versionDialog();
            assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.version_msg)).getText().toString());
            click(dialog.findViewById(R.id.ok_btn));
            assertEquals(NotificationUpdateActivity.class.getName(),
                    started(home));
            assertTrue(!dialog.isShowing());
        } finally {
            synchronized (store()) {
                version.put("num", 0);
            }
        }
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        // Earlier dialogs are cleared first. Twenty rounds of a 50 ms sleep and an idle then give
        // about one second for a dialog to appear before asserting that none did.
        ShadowDialog.reset();
        HomeActivity home = home();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertNull(versionDialog());
        assertTrue(!home.isFinishing());
    }

    @Test
    public void startRegistersPushTagAndDeviceAlias() throws Exception {
        home();
        // The push library's alias and tags are read by reflection, since they are kept in static
        // fields.
        assertEquals(DeviceHelper.getImei(), field("alias"));
        assertEquals(Collections.singleton("shiju"), field("tags"));
    }

    /** The update dialog on screen, or null. */
    private static Dialog versionDialog() {
        // Other dialogs are skipped; only one still showing and holding version_msg counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.version_msg) != null) {
                return d;
            }
        }
        return null;
    }

    private static Object field(String name) throws Exception {
        // getDeclaredField plus setAccessible allows reading a private static field; passing null
        // to get works because the field is static.
        Field f = JPushInterface.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }
}
