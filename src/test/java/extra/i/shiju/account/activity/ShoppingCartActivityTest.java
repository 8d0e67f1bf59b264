/*
 * Exercises ShoppingCartActivity with rows added to the store's carts array for the logged-in
 * user. Ticking rows updates totalTv, and paying starts ClientSDKActivity with comma-terminated id
 * lists. A RESULT_OK reply drops the paid rows and reloads page 1, and the first head button
 * deletes the ticked rows. cartRows hands the ListView inside pullToRefreshListView to rows, so
 * row counts are taken from that list.
 */
package extra.i.shiju.account.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shopping cart: tick rows, total, pay the ticked ones, delete; nothing ticked; an empty cart.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest extends JobKit {

    static ShoppingCartActivity open() throws Exception {
        return open(ShoppingCartActivity.class);
    }

    static List<View> cartRows(ShoppingCartActivity activity) {
        return rows((ListView) activity.pullToRefreshListView.getRefreshableView());
    }

    static void tick(View row) {
        // Each row's chart_check_box toggles that row's tick and the running total.
        click(row.findViewById(R.id.chart_check_box));
    }

    @Test
    public void tickPayAndDelete() throws Exception {
        logIn("13800000000", "123456");
        add("carts", "{\"cart_id\":9001,\"uid\":7,\"product_nid\":102}");
        add("carts", "{\"cart_id\":9002,\"uid\":7,\"product_nid\":103}");
        add("carts", "{\"cart_id\":9003,\"uid\":7,\"product_nid\":104}");
        ShoppingCartActivity activity = open();
        // Rows arrive from an asynchronous load, so all three must be present before any is
        // ticked.
        waitFor(() -> cartRows(activity).size() == 3);
        assertTrue(texts(activity).toString(), texts(activity).contains("生物制药研发中心（国企）"));

        tick(cartRows(activity).get(0));
        tick(cartRows(activity).get(1));
        // Each of the two ticked projects costs 300, as the single-row total further down shows,
        // so 300 + 300 = 600.
        assertEquals("600", activity.totalTv.getText().toString());
        click(activity.payBtn);
        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ClientSDKActivity.class.getName(), pay.intent.getComponent().getClassName());
        // Ids are listed in tick order, each followed by a comma, giving "102,103,"; cart ids
        // follow the same pattern.
        assertEquals("102,103,", pay.intent.getStringExtra("programIds"));
        assertEquals("9001,9002,", pay.intent.getStringExtra("cartIds"));
        assertEquals("600", pay.intent.getStringExtra("price"));

        // paid: the pay screen took the rows out of the cart on the server, the screen drops them
        synchronized (store()) {
            // Leaves only cart 9003 in the store, matching what the pay screen would have deleted
            // on the server, and edits it under the store's lock.
            data().getJSONArray("carts").removeIf(c -> !"9003".equals(((com.alibaba.fastjson.JSONObject) c).getString("cart_id")));
        }
        // The result handler drops the paid rows and resets the total to "0" at once, before any
        // reload.
        shadowOf(activity).receiveResult(pay.intent, Activity.RESULT_OK, null);
        assertEquals(1, cartRows(activity).size());
        assertEquals("0", activity.totalTv.getText().toString());
        Object kept = activity.goodsAdapter.getItems().get(0);
        // The first item is replaced by a new object only when page 1 is fetched again; the count
        // stays at one.
        waitFor(() -> activity.goodsAdapter.getItems().get(0) != kept); // page 1 loaded again
        assertEquals(1, cartRows(activity).size());

        tick(cartRows(activity).get(0));
        assertEquals("300", activity.totalTv.getText().toString());
        // The first head button deletes the ticked row, both from the screen and from the store.
        click(headButton(activity, 0));
        waitFor(() -> cartRows(activity).isEmpty());
        assertNull(find("carts", "cart_id", 9003));
        assertEquals("0", activity.totalTv.getText().toString());
    }

    /** Select all sums every row and again clears; nothing ticked: pay and delete do nothing. */
    @Test
    public void selectAllAndNothingTicked() throws Exception {
        logIn("13800000000", "123456");
        add("carts", "{\"cart_id\":9001,\"uid\":7,\"product_nid\":102}");
        add("carts", "{\"cart_id\":9002,\"uid\":7,\"product_nid\":103}");
        ShoppingCartActivity activity = open();
        waitFor(() -> cartRows(activity).size() == 2);
        // Select all ticks both rows (600); a second click clears every tick (0).
        click(activity.selectAll);
        assertEquals("600", activity.totalTv.getText().toString());
        click(activity.selectAll);
        assertEquals("0", activity.totalTv.getText().toString());

        click(activity.payBtn);
        click(headButton(activity, 0));
        // With nothing ticked, pay starts nothing and delete sends nothing; settle lets pending
        // work finish before those absences are checked.
        settle();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertNotNull(find("carts", "cart_id", 9001));
        assertEquals(2, cartRows(activity).size());
    }

    /** An empty cart shows the error view. */
    @Test
    public void emptyCart() throws Exception {
        logIn("13900000000", "654321");
        ShoppingCartActivity activity = open();
        // The second user has no cart rows, and the empty load shows this string resource as a
        // toast.
        waitFor(() -> toast().equals(activity.getString(2131296478)));
        assertTrue(cartRows(activity).isEmpty());
    }
}
