/*
 * Tests user 7's uploads screen and withdrawal history, both fed by rows added to the server
 * store. The uploads test checks the profit total and the balance, then opens the withdraw screen
 * with that balance. It then returns a result and checks that the balance reloads. The history
 * tests cover one listed withdrawal and the empty case.
 */
package extra.i.shiju.account.activity;

import android.widget.ListView;

import extra.i.oldCode.JobKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My uploads with profit and balance, withdraw opens with the balance; withdrawal history
 * (TiXianOrdersActivity, opened from the uploads header).
 */
@RunWith(RobolectricTestRunner.class)
public class MyUploadsActivityTest extends JobKit {

    /**
     * Every test runs as user 7, which is why the added rows carry uid 7.
     */
    @Before
    public void logInAsUser7() throws Exception {
        logIn("13800000000", "123456");
    }

    @Test
    public void uploadsBalanceAndWithdraw() throws Exception {
        // Adds an upload with status 3 and profit 80.00. With the user's existing upload of
        // 150.00, the summed total becomes 230.00.
        add("user_projects", "{\"nid\":9401,\"uid\":7,\"title\":\"纺织厂搬迁\",\"date\":1453500000,\"status\":3,\"reason\":\"\","
                + "\"profit\":\"80.00\",\"industry\":\"现代服务业\",\"enterprise_name\":\"纺织厂\"}");
        MyUploadsActivity activity = open(MyUploadsActivity.class);
        ListView list = (ListView) activity.pullToRefreshListView.getRefreshableView();
        // The withdrawable figure, 1500.00, comes from the user's balance, not from the summed
        // profit.
        waitFor(() -> rows(list).size() == 2 && "1500.00".equals(activity.cashGetTv.getText().toString()));
        assertEquals("230.00", activity.totalTv.getText().toString());
        List<String> approved = texts(row(list, "150.00"));
        assertTrue(approved.toString(), approved.contains("通过"));
        assertTrue(texts(list).toString(), texts(list).contains("完成销售"));

        click(activity.getCashBtn);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TiXianActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("1500.00", next.intent.getStringExtra("amount"));
        // The withdraw screen is started for a result with request code 11 and the shown balance
        // as a string extra.
        assertEquals(11, next.requestCode);
        synchronized (store()) {
            // A balance of 50000 later shows as 500.00, so the stored value is counted in
            // hundredths.
            find("users", "uid", 7).put("balance", 50000);
        }
        // Returning RESULT_OK for request 11 makes the screen reload the balance from the server.
        shadowOf(activity).receiveResult(next.intent, android.app.Activity.RESULT_OK, null);
        waitFor(() -> "500.00".equals(activity.cashGetTv.getText().toString()));

        click(headButton(activity, 0));
        assertEquals(TiXianOrdersActivity.class.getName(), started(activity));
    }

    @Test
    public void withdrawalHistory() throws Exception {
        // Adds one withdrawal with status 1 and amount 100.00. Its row shows the success label,
        // the amount after a currency sign and the day from created.
        add("cash_applies", "{\"caid\":9501,\"uid\":7,\"status\":1,\"reason\":\"\",\"amount\":\"100.00\",\"payment\":\"1\","
                + "\"name\":\"张三\",\"account\":\"6222020200112233445\",\"bank\":\"ICBC\",\"created\":1452600000,"
                + "\"oid\":\"\",\"order_no\":\"TX9501\"}");
        TiXianOrdersActivity activity = open(TiXianOrdersActivity.class);
        ListView list = (ListView) activity.pullToRefreshListView.getRefreshableView();
        waitFor(() -> row(list, "订单号：TX9501") != null);
        settle();
        assertEquals(1, rows(list).size());
        List<String> texts = texts(row(list, "订单号：TX9501"));
        assertTrue(texts.toString(), texts.contains("交易成功") && texts.contains("￥ 100.00") && texts.contains("2016-01-12"));
    }

    /** No withdrawals yet: the load error is shown. */
    @Test
    public void noWithdrawals() throws Exception {
        TiXianOrdersActivity activity = open(TiXianOrdersActivity.class);
        // With no withdrawals, the expected toast is looked up by a raw resource id rather than an
        // R constant, and the list stays empty.
        waitFor(() -> activity.getString(2131296478).equals(toast()));
        assertTrue(rows((ListView) activity.pullToRefreshListView.getRefreshableView()).isEmpty());
    }
}
