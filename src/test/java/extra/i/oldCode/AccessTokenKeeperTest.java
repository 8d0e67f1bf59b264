/*
 * Signs in with Weibo from the login screen, where SsoHandler.setTestIdentity chooses the uid the
 * sign-in returns. The test then checks that AccessTokenKeeper reads back a token for that uid.
 * The first read shows that no token is kept before the sign-in. The last check compares the token
 * with the access_token key of the com_weibo_sdk_android preferences read directly.
 */
package extra.i.oldCode;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import extra.i.shiju.R;
import extra.i.shiju.account.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Weibo token a Weibo sign-in gets is kept in the com_weibo_sdk_android preferences and read
 * back by the next login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessTokenKeeperTest extends JobKit {

    @After
    public void reset() {
        // The identity is set through a static call and the session outlives the test, so both are
        // reset here.
        SsoHandler.setTestIdentity(null);
        logOut();
    }

    @Test
    public void weiboTokenIsKeptForTheNextSignIn() throws Exception {
        assertEquals("", AccessTokenKeeper.readAccessToken(RuntimeEnvironment.getApplication()).getToken());
        SsoHandler.setTestIdentity("5550002");
        LoginActivity activity = open(LoginActivity.class);
        click(activity.findViewById(R.id.SinaLogin));
        // The login screen finishes once the Weibo sign-in and the app login complete.
        waitFor(activity::isFinishing);

        Oauth2AccessToken kept = AccessTokenKeeper.readAccessToken(RuntimeEnvironment.getApplication());
        assertEquals("5550002", kept.getUid());
        assertTrue(kept.getToken().length() > 0);
        // The kept token has a value and counts as a valid session.
        assertTrue(kept.isSessionValid());
        assertEquals(kept.getToken(), RuntimeEnvironment.getApplication()
                .getSharedPreferences("com_weibo_sdk_android", 0).getString("access_token", null));
    }
}
