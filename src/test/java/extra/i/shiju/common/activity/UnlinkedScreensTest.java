/*
 * Starts four screens directly and checks each one's behaviour on its own. The guide steps through
 * five views attached to the window and stores a flag; the log viewer is fed cursor rows by hand
 * and copies a tapped message to the clipboard. The contact picker reports a back press through
 * its static callback after a recreate, and the Weibo callback activity must resolve from its
 * intent action and finish at once.
 */
package extra.i.shiju.common.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import extra.i.component.helper.SPHelper;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens nothing in the app opens, started directly: coach marks, provider log viewer,
 * Contact picker (also after a rotation), Weibo share callback.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlinkedScreensTest extends JobKit {

    @Test
    public void coachMarksStepThroughFiveButtonsThenRemember() {
        // Resetting the key to 0 makes the guide show; after the fifth step it reads 1.
        SPHelper.putInt2("guide_key", 0);
        GuideNewActivity guide = open(GuideNewActivity.class);
        // the tips are pictures; their texts are left empty (their colour ids give no text)
        assertFalse(texts(guide).toString(), texts(guide).contains("#ffffffff"));
        // Back is ignored while steps remain: the screen must not start finishing.
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
        ViewGroup decor = (ViewGroup) guide.getWindow().getDecorView();
        View[] steps = {guide.showcaseView1, guide.showcaseView2, guide.showcaseView3, guide.showcaseView4, guide.showcaseView5};
        // Each step must sit directly on the decor view until clicked and be detached afterwards,
        // in order one to five.
        for (int i = 0; i < steps.length; i++) {
            assertTrue("step " + (i + 1), steps[i].getParent() == decor);
            click(steps[i]);
            assertTrue(steps[i].getParent() == null);
        }
        assertEquals(1, SPHelper.getInt2("guide_key"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void loggerHasNoProviderButCopiesATappedMessage() throws Exception {
        LoggerActivity logger = open(LoggerActivity.class);
        ListView list = (ListView) logger.findViewById(R.id.listview);
        // Gives the loader time to try the query and runs its posted results before the list is
        // read.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // content://com.aixuedai.logger/ is served by no provider: the list stays empty
        assertEquals(0, list.getAdapter().getCount());

        // rows as such a provider would give them
        MatrixCursor rows = new MatrixCursor(new String[]{"_id", "tag", "time", "message"});
        rows.addRow(new Object[]{1, "http", "12:00", "GET /a 200"});
        // Passes a null loader: only the cursor is used to fill the list.
        logger.onLoadFinished(null, rows);
        // laidOut is needed for the list to build its child rows; the row texts come out as tag,
        // time, message.
        List<String> texts = texts(laidOut(list));
        assertEquals("[http, 12:00, GET /a 200]", texts.toString());
        click(list.getChildAt(0).findViewById(R.id.tv_message));
        assertTrue(dialogTexts().contains("GET /a 200"));
        // Takes the dialog's content view, then the first child of its last child group, as the
        // button that copies the message; this depends on the dialog's layout order.
        ViewGroup content = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        click(((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GET /a 200", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void contactPickerReportsDismissal() {
        final List<String> calls = new ArrayList<>();
        // The callback is static, so it is set before the screen is built; each call is recorded
        // as a string for the check below.
        ContactActivity.callBack = new ContactActivity$CallBack() {
            @Override public void onDismiss() { calls.add("dismiss"); }
            @Override public void onContactPicked(String name, String number) { calls.add(name + number); }
        };
        // recreate rebuilds the screen as a rotation would, so the list and callback are checked
        // on the second instance.
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class).setup().recreate().get(); // rotated
        assertEquals(0, ((ListView) contacts.findViewById(R.id.contact_list)).getAdapter().getCount());
        // A touch far below the letter list's rows lands on no letter and must change nothing.
        long now = SystemClock.uptimeMillis(); // a letter with no entry is ignored
        laidOut(contacts.findViewById(R.id.contact_letter_list)).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 5000, 0));
        // Only a dismiss is reported, and the screen finishes.
        contacts.onBackPressed();
        assertEquals("[dismiss]", calls.toString());
        assertTrue(contacts.isFinishing());
    }

    @Test
    public void weiboShareCallbackCloses() {
        // Resolving through the package manager checks that the manifest maps this action, within
        // the app's package, to WBShareActivity.
        Intent answer = new Intent("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY").setPackage("extra.i.shiju");
        assertEquals(WBShareActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(answer, 0).activityInfo.name);
        assertTrue(open(WBShareActivity.class, answer).isFinishing());
    }
}
