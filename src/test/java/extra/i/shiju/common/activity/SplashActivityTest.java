/*
 * Checks what launching the app does to a stored login after a restart. The test logs in and keeps
 * the token and session id. It then blanks the Constants session fields to mimic a new process and
 * sets a web cookie. After starting SplashActivity it expects the saved values back, a logged-in
 * user and the cookie cleared.
 */
package extra.i.shiju.common.activity;

import android.content.Intent;
import android.webkit.CookieManager;

import extra.i.component.helper.UserHelper;
import extra.i.oldCode.Constants;
import extra.i.oldCode.JobKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * (what AppStartTest does not check): the launcher puts back the session stored at login and
 * clears the web cookies.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends JobKit {

    @Test
    public void launchRestoresTheStoredSessionAndClearsCookies() throws Exception {
        logIn("13800000000", "123456");
        String token = Constants.LOGIN_TOKEN;
        String sessionId = Constants.LOGIN_SESSION_ID;
        // A non-empty token keeps the later equality from passing on two empty values.
        assertFalse(token.isEmpty());
        // a new process: the session fields start empty, the stored login stays
        Constants.LOGIN_TOKEN = "";
        Constants.LOGIN_SESSION_ID = "";
        Constants.LOGIN_SESSION_NAME = "";
        CookieManager.getInstance().setCookie("http://127.0.0.1/", "a=b");

        Robolectric.buildActivity(SplashActivity.class, new Intent()).setup();
        // Clearing the cookie can finish after setup returns, so the test waits for it.
        waitFor(() -> CookieManager.getInstance().getCookie("http://127.0.0.1/") == null);

        assertEquals(token, Constants.LOGIN_TOKEN);
        assertEquals(sessionId, Constants.LOGIN_SESSION_ID);
        assertTrue(UserHelper.isLoggedIn());
        logOut();
        // After logout the cookie is still absent.
        assertNull(CookieManager.getInstance().getCookie("http://127.0.0.1/"));
    }
}
