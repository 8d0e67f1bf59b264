/*
 * Drives the launch the way a device would under Robolectric. The launcher intent opens the splash
 * screen. Advancing the main looper lets the splash start the home screen and finish itself. The
 * home screen is then polled until its project list shows a known title.
 */
package extra.i.shiju;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import extra.i.oldCode.JobKit;
import extra.i.shiju.common.activity.SplashActivity;
import extra.i.shiju.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as its host runs it: the manifest's App, the launcher, then the home screen's
 * project list from the stand-in server. Prints what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends JobKit {

    @Test
    public void launcherReachesHomeProjectList() throws Exception {
        // Checks that the manifest's Application class is the one running.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("extra.i.shiju");
        Activity splash = open(SplashActivity.class, launch);
        print("启动页", splash);

        // Moves the main looper's clock 1500 ms ahead; the next two assertions need the splash's
        // hand-off to the home screen to have run within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity home = open(HomeActivity.class, next);
        List<String> texts = new ArrayList<>();
        // The list arrives asynchronously, so each round sleeps real time and then idles the
        // looper. The loop ends when the title appears or after 100 rounds (about 10 s), and the
        // assertion below prints the last texts if it never did.
        for (int i = 0; i < 100 && !texts.contains("智能终端生产基地项目（民企）"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            texts = texts(home);
        }
        print("首页", home);
        assertTrue(texts.toString(), texts.contains("智能终端生产基地项目（民企）"));
    }

    /**
     * Writes a label, the activity's class name and its texts to standard output.
     */
    private static void print(String name, Activity activity) {
        System.out.println("[" + name + "] " + activity.getClass().getSimpleName() + ": " + texts(activity));
    }
}
