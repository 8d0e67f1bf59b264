/*
 * Checks what happens when a push notification is opened. A notification-opened broadcast carrying
 * the alert text leads the app to start the notice screen as a new task. That screen shows the
 * text under its title, and its back button finishes it. A push without text gives an empty
 * notice.
 */
package extra.i.shiju.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.common.activity.ShowNoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opening a push notification shows its text on the notice screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest extends JobKit {

    /**
     * Sends the push library's notification-opened broadcast, limited to the app's package and
     * category. It then idles the main looper so the receiver runs. It returns the intent the
     * receiver started, or null if none.
     */
    static Intent opened(String alert) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .addCategory("extra.i.shiju").setPackage("extra.i.shiju").putExtra(JPushInterface.EXTRA_ALERT, alert));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedPushShowsItsText() {
        Intent notice = opened("hello");
        assertEquals(ShowNoticeActivity.class.getName(), notice.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is needed because the screen is started from a receiver rather
        // than from an activity.
        assertTrue((notice.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Activity shown = Robolectric.buildActivity(ShowNoticeActivity.class, notice).setup().get();
        assertEquals("消息", ((TextView) shown.findViewById(R.id.textview_title)).getText().toString());
        assertEquals("hello", ((TextView) shown.findViewById(R.id.notice_content_text)).getText().toString());
        click(shown.findViewById(R.id.btn_back));
        assertTrue(shown.isFinishing());

        // a push without text shows an empty notice
        shown = Robolectric.buildActivity(ShowNoticeActivity.class, opened(null)).setup().get();
        assertEquals("", ((TextView) shown.findViewById(R.id.notice_content_text)).getText().toString());
    }
}
