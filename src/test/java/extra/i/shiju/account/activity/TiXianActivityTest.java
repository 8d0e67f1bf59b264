/*
 * Checks TiXianActivity, the withdrawal form, with the seeded user logged in before each test. The
 * first head button submits, and each tap with one more field filled shows the next missing item:
 * method, name, account, then bank. A complete bank-card form posts a cash_applies record, lowers
 * the balance and finishes with RESULT_OK. The second payment option skips the bank, and one
 * request with too large an amount is refused by the server.
 */
package extra.i.shiju.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import extra.i.oldCode.JobKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdraw cash: the form's checks in order, a bank picked from the configuration, the
 * application on the server; a refused one.
 */
@RunWith(RobolectricTestRunner.class)
public class TiXianActivityTest extends JobKit {

    @Before
    public void logInAsUser7() throws Exception {
        logIn("13800000000", "123456");
    }

    /** Opened as My uploads opens it, with the balance shown there. */
    static TiXianActivity open(String amount) {
        // The amount travels as a string extra; it is shown with a prefix and also becomes the
        // amount in the application.
        Intent intent = new Intent().putExtra("amount", amount);
        return open(TiXianActivity.class, intent);
    }

    @Test
    public void withdrawToBankCard() throws Exception {
        TiXianActivity activity = open("1500.00");
        assertEquals("￥：1500.00", activity.cash.getText().toString());
        View submit = headButton(activity, 0);
        click(submit);
        assertEquals("请选择收款方式", toast());
        // Choosing the card option reveals bankLyt, which is where the bank check comes from.
        click(activity.payCardLyt);
        assertEquals(View.VISIBLE, activity.bankLyt.getVisibility());
        click(submit);
        assertEquals("请输入收款人姓名", toast());
        activity.name.setText("张三");
        click(submit);
        assertEquals("请输入收款人账号", toast());
        activity.account.setText("6222020200112233445");
        click(submit);
        assertEquals("请选择开户银行", toast());

        click(activity.bankTv);
        // The bank names load asynchronously; pickInLatestDialog(1) takes the second entry by
        // index, shown by name and stored as its code.
        waitFor(() -> activity.bankList.size() == 3);
        pickInLatestDialog(1);
        assertEquals("建设银行", activity.bankTv.getText().toString());
        click(submit);
        waitFor(activity::isFinishing);
        assertEquals("申请提交成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JSONObject apply = data().getJSONArray("cash_applies").getJSONObject(0);
        // Card payments are stored as payment "1"; the fields are joined with | so one comparison
        // covers all five.
        assertEquals("1|1500.00|张三|6222020200112233445|CCB", apply.getString("payment") + "|" + apply.getString("amount") + "|"
                + apply.getString("name") + "|" + apply.getString("account") + "|" + apply.getString("bank"));
        // Withdrawing 1500.00 brings the stored balance to 0.
        assertEquals(0, find("users", "uid", 7).getLongValue("balance"));
    }

    /** Alipay hides the bank row and needs no bank; more than the balance is refused with the server's message. */
    @Test
    public void withdrawToAlipay() throws Exception {
        // An amount above the balance is refused by the server with a toast; the form stays open
        // and no application is stored.
        TiXianActivity over = open("2000.00");
        click(over.payAliLyt);
        over.name.setText("张三");
        over.account.setText("zhangsan@example.com");
        click(headButton(over, 0));
        waitFor(() -> "余额不足".equals(toast()));
        assertFalse(over.isFinishing());
        assertTrue(data().getJSONArray("cash_applies").isEmpty());

        TiXianActivity activity = open("100.00");
        assertTrue(texts(activity).toString(), texts(activity).containsAll(java.util.Arrays.asList("提交", "支付宝", "银行卡")));
        // The bank row is visible by default and is hidden once payAliLyt is chosen.
        assertTrue(activity.bankTv.isShown());
        assertEquals("请选择开户银行", activity.bankTv.getHint().toString());
        click(activity.payAliLyt);
        assertFalse(activity.bankTv.isShown());
        activity.name.setText("张三");
        activity.account.setText("zhangsan@example.com");
        click(headButton(activity, 0));
        waitFor(activity::isFinishing);
        assertEquals("申请提交成功", toast());
        JSONObject apply = data().getJSONArray("cash_applies").getJSONObject(0);
        // This option is stored as payment "2", and the compared fields include no bank.
        assertEquals("2|100.00|zhangsan@example.com", apply.getString("payment") + "|" + apply.getString("amount") + "|"
                + apply.getString("account"));
        // Read with the card test, where 1500.00 brings the balance to 0, the balance counts
        // hundredths: 150000 − 100.00 × 100 = 140000.
        assertEquals(140000, find("users", "uid", 7).getLongValue("balance"));
    }
}
