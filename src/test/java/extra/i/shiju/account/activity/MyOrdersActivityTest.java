/*
 * Checks user 7's orders list. Before each test, a waiting order is added to the server store,
 * where it is listed beside an order already paid. The test reads each row's texts and follows the
 * pay button into the payment screen with the order's id and price. It follows the give-up button
 * into a server status change, then opens the invoice screen from the header.
 */
package extra.i.shiju.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;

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
 * My orders: a waiting order is paid with its pay button and given up with the other one; the
 * invoice header button.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersActivityTest extends JobKit {

    /**
     * Runs before each test: signs in as user 7 and adds order 9101 with status 0 and amount 800,
     * so the list holds it next to the user's existing order 201601010001.
     */
    @Before
    public void logInWithAWaitingOrder() throws Exception {
        logIn("13800000000", "123456");
        add("orders", "{\"oid\":9101,\"uid\":7,\"order_no\":\"201601019101\",\"amount\":800,\"subject\":\"集成电路封装测试项目\","
                + "\"body\":\"项目信息购买\",\"status\":0,\"remark\":\"\",\"created\":1451635200,\"payment\":\"11\",\"invoiced\":0,"
                + "\"order_details\":[{\"product_nid\":105,\"title\":\"集成电路封装测试项目\",\"enterprise_nature\":\"外资\","
                + "\"investment_region\":\"北京\",\"investment\":\"150000\",\"price\":800,\"thumbnail\":\"\"}]}");
    }

    /**
     * Row views of the pull-to-refresh list, taken from its inner ListView.
     */
    static List<View> orderRows(MyOrdersActivity activity) {
        return rows((ListView) activity.pullToRefreshListView.getRefreshableView());
    }

    /** The row of the order with this number. */
    static View row(MyOrdersActivity activity, String orderNo) {
        // Rows are found by their order-number label plus the number, so a change to that label
        // breaks every lookup here.
        return row((ListView) activity.pullToRefreshListView.getRefreshableView(), "订单号：" + orderNo);
    }

    @Test
    public void payAndGiveUpWaitingOrder() throws Exception {
        MyOrdersActivity activity = open(MyOrdersActivity.class);
        // The wait needs both orders listed; exactly two rows then means no other order of user 7
        // appears.
        waitFor(() -> row(activity, "201601019101") != null && row(activity, "201601010001") != null);
        settle();
        assertEquals(2, orderRows(activity).size());
        List<String> waiting = texts(row(activity, "201601019101"));
        assertTrue(waiting.toString(), waiting.contains("待支付") && waiting.contains("合计：￥800"));
        // The item line is the detail's title followed by its enterprise_nature in full-width
        // brackets.
        assertTrue(waiting.toString(), waiting.contains("集成电路封装测试项目（外资）"));
        List<String> paid = texts(row(activity, "201601010001"));
        // The paid row has no text equal to the pay button's label, so it shows no pay action.
        assertTrue(paid.toString(), paid.contains("支付完成") && !paid.contains("支付"));

        Button pay = (Button) row(activity, "201601019101").findViewById(R.id.pay_btn);
        assertEquals("支付", pay.getText().toString());
        // Pay starts ClientSDKActivity for a result, with fromOrder true and the oid and amount as
        // strings, 9101 and 800. Starting it leaves the order's server status at 0.
        click(pay);
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ClientSDKActivity.class.getName(), next.intent.getComponent().getClassName());
        assertTrue(next.intent.getBooleanExtra("fromOrder", false));
        assertEquals("9101", next.intent.getStringExtra("orderId"));
        assertEquals("800", next.intent.getStringExtra("price"));
        assertEquals(0, find("orders", "oid", 9101).getIntValue("status"));

        Button giveUp = (Button) row(activity, "201601019101").findViewById(R.id.payLater_btn);
        assertEquals("取消订单", giveUp.getText().toString());
        click(giveUp);
        // Giving up sets the server status to 2. The row then shows the given-up label and its pay
        // button is gone.
        waitFor(() -> find("orders", "oid", 9101).getIntValue("status") == 2);
        waitFor(() -> texts(row(activity, "201601019101")).contains("放弃支付"));
        assertEquals(View.GONE, row(activity, "201601019101").findViewById(R.id.pay_btn).getVisibility());

        // Header button 0 opens the invoice list, MyNoPiaoOrdersActivity.
        click(headButton(activity, 0));
        assertEquals(MyNoPiaoOrdersActivity.class.getName(), started(activity));
    }
}
