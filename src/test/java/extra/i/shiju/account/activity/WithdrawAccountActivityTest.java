/*
 * Checks WithdrawAccountActivity's list of exactly two accounts: a bond from the user's loan_money
 * and a money account from the balance. A fresh server user is given those amounts before logging
 * in, and the amounts are later changed on the same record. After each load the test waits, lets
 * the second load settle, and checks that the count stayed at two, so repeated loads replace the
 * rows instead of appending them.
 */
package extra.i.shiju.account.activity;

import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.account.model.WithdrawAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Withdraw accounts: the bond and the money account with their amounts, each once after the
 * screen's two loads on opening and after a pull to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAccountActivityTest extends JobKit {

    @Test
    public void listAccounts() throws Exception {
        JSONObject user = newServerUser("13800000029", "292929");
        user.put("loan_money", 20000);
        user.put("balance", 150000);
        logIn("13800000029", "292929");
        WithdrawAccountActivity accounts = open(WithdrawAccountActivity.class);
        ListView list = accounts.pullToRefreshListView.getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // A count of two may be seen before the second load ends; settle lets it finish so the
        // next check catches any duplicate rows.
        settle();
        assertEquals(2, list.getAdapter().getCount());
        user.put("balance", 67890);
        // Starts a refresh with no delay; only the balance was changed, so the money account is
        // the row to watch.
        accounts.pullToRefreshListView.doPullRefreshing(true, 0L);
        // Item 1 is the money account, so its amount of 67890 marks that the refresh has landed.
        waitFor(() -> ((WithdrawAccount) list.getAdapter().getItem(1)).getAmount() == 67890);
        settle();
        assertEquals(2, list.getAdapter().getCount());
        WithdrawAccount bond = (WithdrawAccount) list.getAdapter().getItem(0);
        WithdrawAccount money = (WithdrawAccount) list.getAdapter().getItem(1);
        assertEquals(accounts.getString(R.string.bond), bond.getTitle());
        assertEquals(20000, bond.getAmount());
        assertEquals(accounts.getString(R.string.money_account), money.getTitle());
        assertEquals(67890, money.getAmount());
        // Rendering row 0 with no recycled view checks that the bond title reaches the row's text.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains(accounts.getString(R.string.bond)));
    }

    /** Logged out: the server's refusal is shown. */
    @Test
    public void loggedOut() throws Exception {
        logOut();
        WithdrawAccountActivity accounts = open(WithdrawAccountActivity.class);
        waitFor(() -> "请先登录".equals(toast()));
        // Logged out, the server's refusal leaves the adapter with no rows.
        assertTrue(accounts.pullToRefreshListView.getRefreshableView().getAdapter().getCount() == 0);
    }
}
