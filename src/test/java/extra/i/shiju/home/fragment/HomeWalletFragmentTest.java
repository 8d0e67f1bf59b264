package extra.i.shiju.home.fragment;

import android.widget.Button;

import com.alibaba.fastjson.JSONObject;

import extra.i.component.helper.CDIHelper;
import extra.i.oldCode.Backend;
import extra.i.shiju.R;
import extra.i.shiju.home.activity.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static extra.i.shiju.home.HomeJobKit.homeIntent;
import static extra.i.shiju.home.HomeJobKit.logIn;
import static extra.i.shiju.home.HomeJobKit.waitFor;
import static org.junit.Assert.assertTrue;

/** H12 credit wallet (no screen opens it: hosted here in the home screen): the action button follows the service status. */
@RunWith(RobolectricTestRunner.class)
public class HomeWalletFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @Test
    public void actionButtonOffersApplyLoggedOutAndWaitsWhileDataIsChecked() throws Exception {
        JSONObject credit = Backend.start().store().data.getJSONArray("users").getJSONObject(0).getJSONObject("credit");
        CDIHelper.getInstance().userManager.clearUser();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, homeIntent()).setup();
        HomeWalletFragment wallet = new HomeWalletFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.tabcontent, wallet, "钱包").commit();
        waitFor(() -> wallet.getView() != null
                && "快速申请".equals(((Button) wallet.getView().findViewById(R.id.action_button)).getText().toString()));
        Button action = (Button) wallet.getView().findViewById(R.id.action_button);
        assertTrue(action.isEnabled());

        synchronized (Backend.start().store()) {
            credit.put("newServiceStatus", "USERINFO_MODIFY_WAIT");
        }
        try {
            logIn("13800000000", "123456");
            controller.pause().resume();
            waitFor(() -> "资料审核中".equals(action.getText().toString()));
            assertTrue(!action.isEnabled());
        } finally {
            synchronized (Backend.start().store()) {
                credit.put("newServiceStatus", "");
            }
        }
    }
}
