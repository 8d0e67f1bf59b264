/*
 * Walks the Mine tab from logged out to logged in and back. Logged out, the nickname reads 点击登录,
 * the logout row is hidden, and the cart row starts LoginActivity. After logging in through that
 * login intent, a pause and resume refreshes the header; rows then open their own screens and the
 * logout row ends the session. The ActivityController is kept so the test can drive pause and
 * resume itself.
 */
package extra.i.shiju.home.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import extra.i.component.helper.UserHelper;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.account.activity.LoginActivity;
import extra.i.shiju.account.activity.ShoppingCartActivity;
import extra.i.shiju.common.activity.WebViewActivity;
import extra.i.shiju.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine hub: rows open their screens, logged out they open the login screen; logout. */
@RunWith(RobolectricTestRunner.class)
public class HomeMineFragmentTest extends JobKit {

    @Test
    public void rowsAskForLoginThenOpenTheirScreensAndLogoutEndsSession() throws Exception {
        // Starts logged out, whatever an earlier test left.
        logOut();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, homeIntent()).setup();
        HomeActivity home = controller.get();
        click(home.findViewById(R.id.mine_tab));
        View mine = home.getSupportFragmentManager().findFragmentByTag("个人").getView();
        TextView nickname = (TextView) mine.findViewById(R.id.nicknameView);
        assertEquals("点击登录", nickname.getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.mine_logoutLayout).getVisibility());

        // Clicks the row that holds the 购物车 label, not the label itself.
        click((View) findText(mine, "购物车").getParent());
        Intent toLogin = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        logIn(toLogin, "13800000000", "123456");

        // The header is read again only after a pause and resume, which the test relies on to pick
        // up the login.
        controller.pause().resume();
        assertEquals("您好，演示用户", nickname.getText().toString());
        click((View) findText(mine, "购物车").getParent());
        // Once logged in, the same row starts the cart instead of the login screen.
        assertEquals(ShoppingCartActivity.class.getName(), started(home));
        click((View) findText(mine, "用户协议").getParent());
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The agreement page is loaded from a bundled asset, not from the server.
        assertEquals("file:///android_asset/agreement.html", web.getStringExtra("url"));

        View logout = findText(mine, "退出登录");
        assertNotNull(logout);
        click((View) logout.getParent());
        // Waits for the session to end through UserHelper rather than checking it at once.
        waitFor(() -> !UserHelper.isLoggedIn());
        controller.pause().resume();
        assertEquals("点击登录", nickname.getText().toString());
        assertTrue(mine.findViewById(R.id.mine_logoutLayout).getVisibility() == View.GONE);
    }
}
