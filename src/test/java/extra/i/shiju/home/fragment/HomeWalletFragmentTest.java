/*
 * Hosts HomeWalletFragment in the home screen's tab content and checks its action button against
 * the first user's credit status in the server data. Logged out, the button reads 快速申请 and is
 * enabled. With newServiceStatus set to USERINFO_MODIFY_WAIT and a login, it reads 资料审核中 and is
 * disabled after a pause and resume. The status is changed under the store() lock and reset to an
 * empty string in finally.
 */
package extra.i.shiju.home.fragment;

import android.widget.Button;

import com.alibaba.fastjson.JSONObject;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertTrue;

/** Credit wallet (no screen opens it: hosted here in the home screen): the action button follows the service status. */
@RunWith(RobolectricTestRunner.class)
public class HomeWalletFragmentTest extends JobKit {

    @Test
    public void actionButtonOffersApplyLoggedOutAndWaitsWhileDataIsChecked() throws Exception {
        // The test changes this object in place, so each later put changes what the server answers
        // for this user.
        JSONObject credit = data().getJSONArray("users").getJSONObject(0).getJSONObject("credit");
        logOut();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, homeIntent()).setup();
        HomeWalletFragment wallet = new HomeWalletFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.tabcontent, wallet, "钱包").commit();
        waitFor(() -> wallet.getView() != null
                && "快速申请".equals(((Button) wallet.getView().findViewById(R.id.action_button)).getText().toString()));
        Button action = (Button) wallet.getView().findViewById(R.id.action_button);
        assertTrue(action.isEnabled());

        synchronized (store()) {
            credit.put("newServiceStatus", "USERINFO_MODIFY_WAIT");
        }
        try {
            logIn("13800000000", "123456");
            // The pause and resume makes the wallet load the status again under the new login.
            controller.pause().resume();
            waitFor(() -> "资料审核中".equals(action.getText().toString()));
            assertTrue(!action.isEnabled());
        } finally {
            synchronized (store()) {
                credit.put("newServiceStatus", "");
            }
        }
    }
}
