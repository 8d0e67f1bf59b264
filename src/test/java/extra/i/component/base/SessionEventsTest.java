/*
 * Exercises logout and the session-gone answer through HttpManager and the user manager, using
 * JobKit's waitFor, click and logOut helpers. The first test logs in and saves the user and
 * session. It then checks that UserHelper.logout finishes the open activity, starts
 * SplashActivity, clears the stored session, and leaves the old session rejected. The second test
 * starts logged out, gets the 1102 answer from fetchUserInfo, and checks that the prompt's first
 * button opens HomeActivity with CLEAR_TOP.
 */
package extra.i.component.base;

import android.content.Intent;
import android.widget.Button;

import extra.i.component.helper.CDIHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.ui.dialog.DownloadProgressDialogTest;
import extra.i.oldCode.Constants;
import extra.i.oldCode.JobKit;
import extra.i.oldCode.manager.HttpManager;
import extra.i.shiju.account.model.User;
import extra.i.shiju.common.activity.AboutActivity;
import extra.i.shiju.common.activity.SplashActivity;
import extra.i.shiju.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging out ends the server session, clears the user and sends the screen to the splash;
 * a server answer that the session is gone (1102) shows its message with a way home.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionEventsTest extends JobKit {

    @Test
    public void logoutEndsTheSessionAndOpensTheSplash() throws Exception {
        // Login must return code 0 before the session values saved next mean anything.
        assertEquals(0, HttpManager.loginWithPassword("13800000000", "123456").getCode());
        User user = new User();
        user.setUserId("7");
        CDIHelper.getInstance().userManager.saveUser(user);
        CDIHelper.getInstance().userManager.saveSession();
        // The session values are copied before logout so they can be restored to check that the
        // server rejects them.
        String session = Constants.LOGIN_SESSION_ID, name = Constants.LOGIN_SESSION_NAME, token = Constants.LOGIN_TOKEN;
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();

        UserHelper.logout();
        // waitFor blocks until the activity reports it is finishing.
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserHelper.isLoggedIn());
        // After logout the session id is an empty string rather than the old value.
        assertEquals("", Constants.LOGIN_SESSION_ID);

        // the old session no longer works on the server
        Constants.LOGIN_SESSION_ID = session;
        Constants.LOGIN_SESSION_NAME = name;
        Constants.LOGIN_TOKEN = token;
        // With the old values restored, a cart call gets the not-logged-in message back, so the
        // session ended on the server side too.
        assertEquals("请先登录", HttpManager.addToCart(104).getMessage());
        // Resets the login state so the restored session values do not carry into the next test.
        logOut();
    }

    @Test
    public void sessionGoneAnswerShowsItsMessageAndGoesHome() throws Exception {
        logOut();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("1102", CDIHelper.getInstance().userManager.fetchUserInfo().getMessage());
        waitFor(() -> true);
        List<Button> buttons = new ArrayList<>();
        // prompt fills buttons and returns the dialog's two labels: the server message and a
        // confirm label.
        assertEquals("[请先登录, 确定]", DownloadProgressDialogTest.prompt(buttons).toString());
        click(buttons.get(0));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home intent must carry FLAG_ACTIVITY_CLEAR_TOP so activities above the home screen
        // are cleared.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
