/*
 * Drives the park detail screen against the test backend. Park 401 loads its name, industries,
 * output figure, level and first news item. Clicking the policy tab and then the news tab changes
 * which page is visible. Park 499 makes the server fail, and the screen shows the server-error
 * toast. Each test builds the activity with the park id under Constants.nidKey. The assertions
 * depend on waitFor holding the test until the asynchronous loads have reached the screen.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;
import android.view.View;

import extra.i.oldCode.Constants;
import extra.i.oldCode.JobKit;
import extra.i.oldCode.model.Good;
import extra.i.shiju.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Park detail: level, policy and news tabs of one park; a park the server does not have shows
 * the server error.
 */
@RunWith(RobolectricTestRunner.class)
public class YuanQuInfoActivityTest extends JobKit {

    @Test
    public void parkTabs() throws Exception {
        // setup() takes the activity through create, start and resume, so the screen has started
        // loading before the first wait.
        YuanQuInfoActivity park = Robolectric.buildActivity(YuanQuInfoActivity.class,
                new Intent().putExtra(Constants.nidKey, 401L)).setup().get();
        waitFor(() -> texts(park).contains("嘉兴科技城"));
        // This second wait needs the first news title on screen as well. Both the park details and
        // the news have then arrived before the text and level checks below.
        waitFor(() -> texts(park).contains("嘉兴科技城招商政策解读"));
        assertTrue(texts(park).toString(), texts(park).contains("电子信息"));
        assertTrue(texts(park).contains("生物医药"));
        assertTrue(texts(park).contains("2015年工业总产值300亿元"));
        assertEquals("5", park.level.getText().toString());

        click(park.policyTab);
        assertEquals(View.VISIBLE, park.page2.getVisibility());
        assertEquals(View.GONE, park.page1.getVisibility());
        assertEquals("三年租金减免", park.policy.getText().toString());

        click(park.dynamicTab);
        assertEquals(View.VISIBLE, park.page3.getVisibility());
        assertEquals(View.GONE, park.bodySv.getVisibility());
        // The adapter is read once. The wait below checks its count on every pass, so it still
        // sees rows that arrive after this line.
        android.widget.ListAdapter news = park.pullToRefreshList.getRefreshableView().getAdapter();
        waitFor(() -> news.getCount() > 0 && news.getItem(0) instanceof Good);
        assertEquals("嘉兴科技城招商政策解读", ((Good) news.getItem(0)).getName());
        assertEquals("科技城最新优惠政策一览。", ((Good) news.getItem(0)).getSummary());
        // hasMore must end false after this load, so the news list offers no further page.
        assertTrue(!park.hasMore);
    }

    @Test
    public void parkTheServerDoesNotHave() throws Exception {
        YuanQuInfoActivity park = Robolectric.buildActivity(YuanQuInfoActivity.class,
                new Intent().putExtra(Constants.nidKey, 499L)).setup().get();
        waitFor(() -> park.getString(R.string.toast_message_server_exception).equals(toast()));
    }
}
