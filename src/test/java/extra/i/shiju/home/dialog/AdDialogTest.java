/*
 * Tests the ad popup over the home screen: a countdown from 5 driven by the main looper's clock
 * that closes the dialog at 0, and a second instance made through the builder whose picture tap
 * reaches the click listener and whose close button removes it.
 */
package extra.i.shiju.home.dialog;

import android.os.Looper;
import android.widget.TextView;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ad popup (nothing opens it: shown here over the home screen): 5-second countdown, then it closes; a tap on the picture; close button. */
@RunWith(RobolectricTestRunner.class)
public class AdDialogTest extends JobKit {

    /**
     * The idle runs the pending fragment transaction, so getDialog() has views when the caller
     * reads them.
     */
    private static AdDialog show(HomeActivity home) {
        AdDialog ad = new AdDialog();
        ad.show(home.getSupportFragmentManager(), "ad");
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    @Test
    public void countsDownAndClosesItselfOrOnClose() throws Exception {
        HomeActivity home = home();
        AdDialog ad = show(home);
        TextView left = (TextView) ad.getDialog().findViewById(R.id.tv_left_time);
        assertEquals("5", left.getText().toString());
        // Moving the clock on one second takes the countdown from 5 to 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("4", left.getText().toString());
        assertTrue(ad.isAdded());
        // Ten more seconds is well past the 4 left: the text stops at 0 and the dialog is removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("0", left.getText().toString());
        assertTrue(!ad.isAdded());

        // shown through its builder: a tap on the picture goes to the click listener
        List<String> taps = new ArrayList<>();
        AdDialog second = new AdDialog$Builder(home).setClickListener(() -> taps.add("ad")).show();
        shadowOf(Looper.getMainLooper()).idle();
        click(second.getDialog().findViewById(R.id.image_ad));
        assertEquals("[ad]", taps.toString());
        click(second.getDialog().findViewById(R.id.tv_close));
        assertTrue(!second.isAdded());
    }
}
