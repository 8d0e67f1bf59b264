package extra.i.shiju.account.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import extra.i.oldCode.JobKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pay through Ping++: a new order for a project, a waiting order paid from the order list, and
 * what is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientSDKActivityTest extends JobKit {

    @Before
    public void logInAsUser7() throws Exception {
        logIn("13800000000", "123456");
        // as on a device: a screen the manifest does not declare cannot be started
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @After
    public void resetPayment() {
        // The pay result is static and is cleared for the next test.
        Pingpp.setTestPayResult(null);
    }

    /** Waits for the Ping++ screen, lets it answer and hands its answer back to the pay screen. */
    static void payScreenAnswers(ClientSDKActivity activity) throws Exception {
        // The Ping++ screen is started only after the pay screen's own work, so it is waited for.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, started.requestCode);
        // The Ping++ screen is built so it sets its own result. Its code and intent are then
        // handed back as the system would deliver them.
        Activity pay = Robolectric.buildActivity(PaymentActivity.class, started.intent).setup().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    }

    /** A new order for a project (as its detail opens this screen); Ping++ not paid: the order stays unpaid. */
    @Test
    public void newOrderStaysUnpaidWhenPaymentIsNotMade() throws Exception {
        Intent intent = new Intent().putExtra("programIds", "103").putExtra("price", "100");
        ClientSDKActivity activity = open(ClientSDKActivity.class, intent);
        assertEquals("100", activity.totalTv.getText().toString());
        assertTrue(texts(activity).toString(), texts(activity).containsAll(java.util.Arrays.asList("微信支付", "支付宝", "确认支付")));

        click(activity.payAliLyt);
        click(activity.getCashBtn);
        payScreenAnswers(activity);

        JSONObject order = find("orders", "subject", "光伏电站建设项目");
        // Payment "11" and status 0 are what the order keeps when Ping++ reports no payment.
        assertEquals("11", order.getString("payment"));
        assertEquals(0, order.getIntValue("status"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        // The cancel result and its reason are shown joined by a newline.
        assertEquals("cancel\nuser_cancelled", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());
        // The button is enabled again, so the user can retry.
        assertTrue(activity.getCashBtn.isEnabled());
    }

    /** A waiting order opened from My orders, paid by WeChat: "支付成功" and RESULT_OK. */
    @Test
    public void waitingOrderPaid() throws Exception {
        // This is an unpaid order of user 7 with payment "11". After a successful payment the
        // server holds "12".
        add("orders", "{\"oid\":9101,\"uid\":7,\"order_no\":\"201601019101\",\"amount\":800,\"subject\":\"集成电路封装测试项目\","
                + "\"body\":\"项目信息购买\",\"status\":0,\"remark\":\"\",\"created\":1451635200,\"payment\":\"11\",\"invoiced\":0,"
                + "\"order_details\":[{\"product_nid\":105,\"title\":\"集成电路封装测试项目\",\"price\":800}]}");
        Pingpp.setTestPayResult("success");
        Intent intent = new Intent().putExtra("fromOrder", true).putExtra("orderId", "9101").putExtra("price", "800");
        ClientSDKActivity activity = open(ClientSDKActivity.class, intent);

        click(activity.payMmLyt);
        click(activity.getCashBtn);
        payScreenAnswers(activity);

        assertEquals("支付成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals("12", find("orders", "oid", 9101).getString("payment"));
    }

    /** No channel (or the chosen one tapped again): submit does nothing; a refused order shows the server's message. */
    @Test
    public void refusedSubmits() throws Exception {
        Intent intent = new Intent().putExtra("programIds", "101").putExtra("price", "200");
        ClientSDKActivity activity = open(ClientSDKActivity.class, intent);
        // This is the toast before any submit (possibly null). The check at the end shows no new
        // toast appeared.
        String shown = toast();
        click(activity.getCashBtn);
        click(activity.payMmLyt);
        // Tapping the chosen channel again deselects it, so no channel is chosen.
        click(activity.payMmLyt);
        click(activity.getCashBtn);
        // settle waits a fixed time, so a request that was wrongly sent would show up.
        settle();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertEquals(shown, toast());

        click(activity.payAliLyt);
        click(activity.getCashBtn);
        // Waits for a new toast, the server's refusal of a project user 7 already bought.
        waitFor(() -> !shown.equals(toast()));
        assertEquals("您已购买过项目：智能终端生产基地项目", toast());
        assertTrue(activity.getCashBtn.isEnabled());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }
}
