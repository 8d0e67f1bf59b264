/*
 * Covers invoicing. The list of paid, uninvoiced orders has select-all and per-row checkboxes that
 * drive the total. A ticked order goes to the invoice form, whose fields are checked in a fixed
 * order before a record is stored. When the form's result comes back, the invoiced order leaves
 * the list. The file also covers the invoice history list, and the load error for a user who has
 * no invoices.
 */
package extra.i.shiju.account.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Request an invoice for paid orders (MyNoPiaoOrdersActivity -> KaiPiaoActivity), invoice
 * history (KaiPiaoHistoryActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceActivitiesTest extends JobKit {

    @Test
    public void requestInvoiceForTickedOrder() throws Exception {
        logIn("13800000000", "123456");
        // Adds a paid (status 1), uninvoiced order of 300 for user 7, next to user 7's order
        // 201601010001.
        add("orders", "{\"oid\":9201,\"uid\":7,\"order_no\":\"201601019201\",\"amount\":300,\"subject\":\"跨境电商物流园\","
                + "\"body\":\"项目信息购买\",\"status\":1,\"remark\":\"\",\"created\":1451635200,\"payment\":\"11\",\"invoiced\":0,"
                + "\"order_details\":[{\"product_nid\":104,\"title\":\"跨境电商物流园\",\"price\":300}]}");
        MyNoPiaoOrdersActivity orders = open(MyNoPiaoOrdersActivity.class);
        ListView list = (ListView) orders.pullToRefreshListView.getRefreshableView();
        // Waits until both orders are listed.
        waitFor(() -> row(list, "订单号：201601019201") != null && row(list, "订单号：201601010001") != null);
        assertEquals("开发票", orders.payBtn.getText().toString());
        // The first header button opens the invoice history.
        click(headButton(orders, 0));
        assertEquals(KaiPiaoHistoryActivity.class.getName(), started(orders));

        click(orders.selectAll);
        // 500.00 is 300 for the added order plus 200 for 201601010001, the 200 shown again at the
        // end. A second click clears every tick, so ticking 9201 alone gives 300.00.
        assertEquals("500.00", orders.totalTv.getText().toString());
        click(orders.selectAll);
        click(row(list, "订单号：201601019201").findViewById(R.id.checkbox));
        assertEquals("300.00", orders.totalTv.getText().toString());
        click(orders.payBtn);
        ShadowActivity.IntentForResult next = shadowOf(orders).getNextStartedActivityForResult();
        assertEquals(KaiPiaoActivity.class.getName(), next.intent.getComponent().getClassName());
        // Each chosen id is followed by a comma, so one order gives "9201,".
        assertEquals("9201,", next.intent.getStringExtra("orderIds"));

        // The form is built from the captured intent, because the started-for-result screen is not
        // run on its own.
        KaiPiaoActivity form = Robolectric.buildActivity(KaiPiaoActivity.class, next.intent).setup().get();
        View submit = headButton(form, 0);
        click(form.zhuTiTv);
        pickInLatestDialog(0);
        assertEquals("个人", form.zhuTiTv.getText().toString());
        // Each submit with the next field still empty shows that field's prompt, and the field is
        // then filled. Company, recipient, phone, address and zip code are therefore checked in
        // this order.
        String[][] steps = {{"请输入公司名称", "示例科技有限公司"}, {"请输入收件人", "张三"}, {"请输入电话", "13800000000"},
                {"请输入收件地址", "杭州市西湖区1号"}, {"请输入邮编", "310000"}};
        android.widget.EditText[] fields = {form.companyName, form.receiveName, form.tel, form.address, form.mailCode};
        for (int i = 0; i < steps.length; i++) {
            click(submit);
            assertEquals(steps[i][0], toast());
            fields[i].setText(steps[i][1]);
        }
        click(submit);
        waitFor(form::isFinishing);
        assertEquals("申请提交成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        JSONObject invoice = data().getJSONArray("invoices").getJSONObject(0);
        assertEquals("9201", invoice.getString("order_ids"));
        assertEquals("示例科技有限公司", invoice.getString("title"));
        // Choosing dialog option 0 is stored as invoice_target "0".
        assertEquals("0", invoice.getString("invoice_target"));
        assertEquals("张三|13800000000|杭州市西湖区1号|310000", invoice.getString("recipient") + "|" + invoice.getString("phone")
                + "|" + invoice.getString("address") + "|" + invoice.getString("zipcode"));

        // Passes the form's RESULT_OK back to the orders screen, which reloads and drops the
        // invoiced order.
        shadowOf(orders).receiveResult(next.intent, Activity.RESULT_OK, null);
        waitFor(() -> row(list, "订单号：201601019201") == null);
        settle();
        // One order remains, the total is back to 0.00, and ticking it gives 200.00.
        assertEquals(1, rows(list).size());
        assertEquals("0.00", orders.totalTv.getText().toString());
        click(row(list, "订单号：201601010001").findViewById(R.id.checkbox));
        assertEquals("200.00", orders.totalTv.getText().toString());
    }

    @Test
    public void invoiceHistory() throws Exception {
        logIn("13800000000", "123456");
        // Adds an issued invoice of 200 for order 1 of user 7.
        add("invoices", "{\"iaid\":9301,\"uid\":7,\"status\":1,\"status_text\":\"已开票\",\"reason\":\"\",\"invoice_number\":\"FP20160001\","
                + "\"title\":\"示例科技有限公司\",\"invoice_target\":\"1\",\"recipient\":\"张三\",\"address\":\"杭州市西湖区1号\","
                + "\"zipcode\":\"310000\",\"phone\":\"13800000000\",\"express\":\"顺丰\",\"tracking_number\":\"SF123\",\"amount\":200,"
                + "\"order_ids\":\"1\",\"created_text\":\"2016-01-02\"}");
        KaiPiaoHistoryActivity activity = open(KaiPiaoHistoryActivity.class);
        ListView list = (ListView) activity.pullToRefreshListView.getRefreshableView();
        waitFor(() -> row(list, "发票号：FP20160001") != null);
        // Settles after the row appears so the count sees the finished list.
        settle();
        assertEquals(1, rows(list).size());
        List<String> texts = texts(row(list, "发票号：FP20160001"));
        // The row shows the amount with a ￥ sign and no decimals, along with the title, address,
        // courier and tracking number.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("示例科技有限公司", "￥200", "杭州市西湖区1号", "顺丰", "SF123")));
    }

    /** No invoices yet: the load error is shown. */
    @Test
    public void noInvoiceHistory() throws Exception {
        // This user has no invoices, so the screen reports its load error and lists nothing.
        logIn("13900000000", "654321");
        KaiPiaoHistoryActivity activity = open(KaiPiaoHistoryActivity.class);
        waitFor(() -> activity.getString(R.string.account_kaipiao_loaderror).equals(toast()));
        assertTrue(rows((ListView) activity.pullToRefreshListView.getRefreshableView()).isEmpty());
    }
}
