/*
 * Checks the project detail screen against the seeded projects: the rows shown before and after
 * buying, the share, buy and cart buttons, and the pollution row. The static open launches the
 * screen the way the lists do and waits for its rows; onSale first moves a project's sale window
 * around the current time. Buying is simulated by inserting an order into the store and returning
 * RESULT_OK to the buy request, which makes the screen reload with the full details.
 */
package extra.i.shiju.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import extra.i.oldCode.Constants;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Project detail: preview of a project on sale, buy, add to cart; the full details of a
 * bought project; logged out and refused cart.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramInfoActivityTest extends JobKit {

    /** Opens the detail as the project lists do and waits for its rows. */
    static ProgramInfoActivity open(long nid) throws Exception {
        // The nid is the only extra; the screen loads everything else itself, so a first child in
        // infoContent marks that the load has finished.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra(Constants.nidKey, nid);
        ProgramInfoActivity activity = open(ProgramInfoActivity.class, intent);
        waitFor(() -> activity.infoContent.getChildCount() > 0);
        return activity;
    }

    /** Puts the project's sale window around now. */
    static void onSale(long nid) throws Exception {
        // Both timestamps are written while holding the store's monitor, the same lock the cart
        // test takes, so code that also locks it sees the window change in one step.
        synchronized (store()) {
            JSONObject p = find("projects", "nid", nid);
            // Times are in seconds: start is one day (86400 s) before now and end is 365 days
            // after, so for now = 1,700,000,000 the window runs from 1,699,913,600 to
            // 1,731,536,000.
            p.put("duration_start", System.currentTimeMillis() / 1000 - 86400);
            p.put("duration_end", System.currentTimeMillis() / 1000 + 86400 * 365);
        }
    }

    @Test
    public void previewBuyAndAddToCart() throws Exception {
        logIn("13800000000", "123456");
        onSale(104);
        ProgramInfoActivity activity = open(104);
        List<String> texts = texts(activity.infoContent);
        // Before purchase the rows show the enterprise nature, the 300元 price and the pay prompt,
        // while the contact name checked just below stays hidden.
        assertTrue(texts.toString(), texts.contains("投资企业属性") && texts.contains("民企"));
        assertTrue(texts.toString(), texts.contains("300元"));
        assertTrue(texts.toString(), texts.contains("了解公司名称及更多信息，请先支付"));
        assertFalse(texts.toString(), texts.contains("孙总"));
        assertEquals(View.VISIBLE, activity.areaNotBuyBottom.getVisibility());

        // The first head button opens the share dialog; it is dismissed so later dialog lookups do
        // not land on it.
        click(headButton(activity, 0));
        List<String> share = dialogTexts();
        assertTrue(share.toString(), share.containsAll(Arrays.asList("QQ好友", "微信好友", "微博", "朋友圈")));
        ShadowDialog.getLatestDialog().dismiss();

        click(activity.btnBuy);
        // Buy starts ClientSDKActivity for a result with the single nid "104" and price "300" as
        // strings, with no trailing comma after the id.
        Intent buy = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ClientSDKActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("104", buy.getStringExtra("programIds"));
        assertEquals("300", buy.getStringExtra("price"));

        click(activity.btnCart);
        // A successful add closes the detail screen; the stored cart row carries uid "7", the
        // logged-in user's.
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.add_to_cart_success_tips), toast());
        JSONObject cart = find("carts", "product_nid", 104);
        assertNotNull(cart);
        assertEquals("7", cart.getString("uid"));
    }

    /** Once paid, the detail reloads with all rows and contacts and no buy bar; out of its sale window there is no buy bar. */
    @Test
    public void paidProjectReloadsWithDetails() throws Exception {
        logIn("13800000000", "123456");
        onSale(104);
        ProgramInfoActivity activity = open(104);
        click(activity.btnBuy);
        ShadowActivity.IntentForResult buy = shadowOf(activity).getNextStartedActivityForResult();
        // The inserted order lists nid 104 in its order_details, and the reload after RESULT_OK is
        // expected to find it and treat the project as bought.
        add("orders", "{\"oid\":9102,\"uid\":7,\"order_no\":\"201601019102\",\"amount\":300,\"subject\":\"跨境电商物流园\","
                + "\"body\":\"项目信息购买\",\"status\":1,\"remark\":\"\",\"created\":1451635200,\"payment\":\"12\",\"invoiced\":0,"
                + "\"order_details\":[{\"product_nid\":104,\"title\":\"跨境电商物流园\",\"price\":300}]}");
        shadowOf(activity).receiveResult(buy.intent, Activity.RESULT_OK, null);
        // The reload is asynchronous, so the test waits for the contact name, which only a buyer
        // sees.
        waitFor(() -> texts(activity.infoContent).contains("孙总"));
        List<String> texts = texts(activity.infoContent);
        assertTrue(texts.toString(), texts.contains("项目联系人") && texts.contains("通达物流有限公司"));
        // After buying, the enterprise-nature preview row is gone and the buy bar is hidden.
        assertFalse(texts.toString(), texts.contains("投资企业属性"));
        assertEquals(View.GONE, activity.areaNotBuyBottom.getVisibility());

        // Project 103 is not passed to onSale here, and its detail opens without the buy bar.
        ProgramInfoActivity expired = open(103);
        assertEquals(View.GONE, expired.areaNotBuyBottom.getVisibility());
    }

    /** 是否有污染: a project stored as "0" shows 否, one stored as "1" (a publish with 是) shows 是. */
    @Test
    public void pollutionShown() throws Exception {
        List<String> texts = texts(open(104).infoContent);
        // Each value row directly follows its label row in the collected texts, hence the lookup
        // at the label's index + 1.
        assertEquals("否", texts.get(texts.indexOf("是否有污染") + 1));
        // Project 105 is changed to "1" before its detail opens, so the screen reads the edited
        // value.
        find("projects", "nid", 105).put("is_pollution", "1");
        texts = texts(open(105).infoContent);
        assertEquals("是", texts.get(texts.indexOf("是否有污染") + 1));
    }

    @Test
    public void cartNeedsLoginAndRefusesTwice() throws Exception {
        logOut();
        ProgramInfoActivity activity = open(104);
        // Logged out, the cart button goes straight to LoginActivity.
        click(activity.btnCart);
        assertEquals(LoginActivity.class.getName(), started(activity));

        logIn("13800000000", "123456");
        // The project is already in this user's cart, so the server refuses the add with a toast
        // and the screen stays open, unlike the successful add above.
        add("carts", "{\"cart_id\":9001,\"uid\":7,\"product_nid\":104}");
        click(activity.btnCart);
        waitFor(() -> "该项目已在购物车中".equals(toast()));
        assertFalse(activity.isFinishing());
    }
}
