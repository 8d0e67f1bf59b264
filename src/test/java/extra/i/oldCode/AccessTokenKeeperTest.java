package extra.i.oldCode;

import android.content.Intent;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import extra.i.component.Jobs;
import extra.i.component.helper.CDIHelper;
import extra.i.shiju.R;
import extra.i.shiju.account.activity.LoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * O2: the Weibo token a Weibo sign-in gets is kept in the com_weibo_sdk_android preferences and read
 * back by the next login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessTokenKeeperTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @After
    public void reset() {
        SsoHandler.setTestIdentity(null);
        CDIHelper.getInstance().userManager.clearUser();
    }

    @Test
    public void weiboTokenIsKeptForTheNextSignIn() throws Exception {
        assertEquals("", AccessTokenKeeper.readAccessToken(RuntimeEnvironment.getApplication()).getToken());
        SsoHandler.setTestIdentity("5550002");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        Jobs.click(activity.findViewById(R.id.SinaLogin));
        Jobs.waitFor(activity::isFinishing);

        Oauth2AccessToken kept = AccessTokenKeeper.readAccessToken(RuntimeEnvironment.getApplication());
        assertEquals("5550002", kept.getUid());
        assertTrue(kept.getToken().length() > 0);
        assertTrue(kept.isSessionValid());
        assertEquals(kept.getToken(), RuntimeEnvironment.getApplication()
                .getSharedPreferences("com_weibo_sdk_android", 0).getString("access_token", null));
    }
}
