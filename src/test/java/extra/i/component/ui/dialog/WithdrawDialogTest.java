/*
 * Opens the withdraw popup for server user uid 8 with a balance set to 50000 and types pay
 * passwords into it. A correct six-digit entry must take 20000 off the balance, record a
 * withdrawal and report success then dismiss. A wrong one must leave the balance alone and show a
 * prompt whose second button opens the reset screen. The balance is put back after each test and
 * the local session dropped.
 */
package extra.i.component.ui.dialog;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

import extra.i.component.helper.CDIHelper;
import extra.i.oldCode.JobKit;
import extra.i.shiju.account.activity.PayPasswordResetActivity;
import extra.i.shiju.account.model.User;
import extra.i.shiju.common.activity.AboutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay-password popup submits the withdrawal on the sixth digit; a wrong password (6005)
 * asks again or offers the reset screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawDialogTest extends JobKit {
    AboutActivity activity;
    JSONObject park;
    long balance;
    final List<String> results = new ArrayList<>();

    @Before
    public void logInAsUser8() throws Exception {
        // Picks uid 8 out of the server's user list; park stays null if it is missing and the next
        // line then fails.
        for (Object o : data().getJSONArray("users")) {
            if (((JSONObject) o).getIntValue("uid") == 8) {
                park = (JSONObject) o;
            }
        }
        balance = park.getLongValue("balance");
        // A fixed starting balance, so the expected 30000 after a 20000 withdrawal holds whatever
        // the data held.
        park.put("balance", 50000);
        User user = new User();
        user.setUserId("8");
        // A local session with id 8 makes the app act as that server user.
        CDIHelper.getInstance().userManager.saveUser(user);
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @After
    public void restore() {
        park.put("balance", balance);
        logOut();
    }

    WithdrawDialog open() throws InterruptedException {
        WithdrawDialog.Builder args = new WithdrawDialog.Builder();
        // 20000 taken from the 50000 set in logInAsUser8 leaves the 30000 checked later.
        args.amount = 20000;
        args.account = "6222020200000000008";
        args.password = "1";
        args.callback = new WithdrawDialog.WithDrawResult() {
            @Override public void onSuccess() { results.add("success"); }
            @Override public void onDismiss() { results.add("dismiss"); }
        };
        WithdrawDialog dialog = new WithdrawDialog();
        dialog.args = args;
        dialog.show(activity.getSupportFragmentManager(), "withdraw");
        // The pay field getting focus shows the popup is up and ready for input.
        waitFor(() -> dialog.payEdit.hasFocus());
        return dialog;
    }

    @Test
    public void sixthDigitSubmitsTheWithdrawal() throws Exception {
        int before = data().getJSONArray("withdrawals").size();
        WithdrawDialog dialog = open();
        dialog.payEdit.setText("12345");
        // The pause and looper run give any request a chance to go out, so the next check proves
        // five digits submit nothing.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, data().getJSONArray("withdrawals").size());
        dialog.payEdit.append("6");
        waitFor(() -> results.contains("dismiss"));
        assertEquals("提现申请成功", toast());
        assertEquals("[success, dismiss]", results.toString());
        // 50000 - 20000 = 30000.
        assertEquals(30000, park.getLongValue("balance"));
        JSONObject withdrawal = data().getJSONArray("withdrawals").getJSONObject(before);
        assertEquals("6222020200000000008", withdrawal.getString("bankCardId"));
        assertEquals("app", withdrawal.getString("source"));
    }

    @Test
    public void wrongPayPasswordAsksAgainOrOpensTheReset() throws Exception {
        WithdrawDialog dialog = open();
        dialog.payEdit.setText("654321");
        // A rejected password clears the field, which marks that the answer came back.
        waitFor(() -> dialog.payEdit.length() == 0);
        assertEquals(50000, park.getLongValue("balance"));
        assertTrue(results.isEmpty());
        List<android.widget.Button> buttons = new ArrayList<>();
        // The prompt helper fills buttons with the prompt's buttons while returning its texts.
        assertEquals("[支付密码错误,请重试, 确认, 忘记密码？]", DownloadProgressDialogTest.prompt(buttons).toString());

        // The second button, which must open the pay password reset screen.
        click(buttons.get(1));
        assertEquals(PayPasswordResetActivity.class.getName(), started(activity));
    }
}
