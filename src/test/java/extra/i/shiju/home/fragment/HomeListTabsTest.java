/*
 * Checks the home screen's list tabs end to end. tab clicks a tab button and returns the view of
 * the fragment stored under the given tag. opens checks the next started screen and the nid extra
 * it carries. Each test waits for a tab's first page, then switches a sub-list or runs a search.
 * It then waits until old rows are gone and new ones show, so a stale page cannot pass. Searches
 * go through SearchActivity, and its result is passed back with receiveResult.
 */
package extra.i.shiju.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import extra.i.oldCode.Constants;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.account.activity.EntityInfoActivity;
import extra.i.shiju.account.activity.YuanQuInfoActivity;
import extra.i.shiju.home.activity.HomeActivity;
import extra.i.shiju.home.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** News by category, video list, parks list and search: the list tabs of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeListTabsTest extends JobKit {

    private static View tab(HomeActivity home, int tabId, String tag) {
        click(home.findViewById(tabId));
        // The tag must match the one the tab was added with; otherwise findFragmentByTag gives
        // null and getView throws a NullPointerException.
        return home.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void opens(HomeActivity home, Class<?> screen, long id) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // 0 is the default for a missing extra, so an intent without a nid fails against any real
        // id.
        assertEquals(id, next.getLongExtra(Constants.nidKey, 0));
    }

    @Test
    public void newsTabsLoadTheirCategoryAndRowOpensArticle() throws Exception {
        HomeActivity home = home();
        View news = tab(home, R.id.wallet_tab, "资讯");
        // The default news list shows both titles. The next wait checks that switching to qi_ye
        // drops 南湖高新区产业布局.
        waitFor(() -> shown(home).contains("嘉兴科技城招商政策解读") && shown(home).contains("南湖高新区产业布局"));
        click(news.findViewById(R.id.qi_ye));
        waitFor(() -> shown(home).contains("2016年高新技术企业认定办法") && !shown(home).contains("南湖高新区产业布局"));
        click(rowOf(news, "2016年高新技术企业认定办法", R.id.fl_item));
        opens(home, EntityInfoActivity.class, 202);
    }

    @Test
    public void newsSearchWithAPlusSignFindsTheArticle() throws Exception {
        // Adds article 207 to the server data before the home screen loads. Its title holds a plus
        // sign, which decodes as a space if it is sent unescaped in a query string.
        add("articles", "{\"nid\":207,\"title\":\"互联网+产业园开园\",\"type\":\"park\",\"summary\":\"\",\"date\":1452600000,\"status\":1}");
        HomeActivity home = home();
        View news = tab(home, R.id.wallet_tab, "资讯");
        waitFor(() -> shown(home).contains("南湖高新区产业布局"));
        click(news.findViewById(R.id.search));
        Intent toSearch = shadowOf(home).getNextStartedActivity();
        SearchActivity search = open(SearchActivity.class, toSearch);
        ((EditText) search.findViewById(R.id.ul_search)).setText("互联网+产业");
        click(search.findViewById(R.id.search_confirm));
        // Hands the search screen's result to the home screen under the same request intent.
        shadowOf(home).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitFor(() -> shown(home).contains("互联网+产业园开园") && !shown(home).contains("南湖高新区产业布局"));
    }

    @Test
    public void videoTabsLoadTheirTypeAndRowOpensVideo() throws Exception {
        HomeActivity home = home();
        View bo = tab(home, R.id.sao_tab, "直播");
        waitFor(() -> shown(home).contains("投资峰会直播"));
        // dian_bo switches the 直播 tab to its other video type, after which the live entry must be
        // gone.
        click(bo.findViewById(R.id.dian_bo));
        waitFor(() -> shown(home).contains("专家谈产业升级") && !shown(home).contains("投资峰会直播"));
        click(rowOf(bo, "专家谈产业升级", R.id.zhibo_info));
        opens(home, EntityInfoActivity.class, 303);
    }

    @Test
    public void parksSearchNarrowsListAndRowOpensPark() throws Exception {
        HomeActivity home = home();
        View parks = tab(home, R.id.find_tab, "园区");
        waitFor(() -> shown(home).toString().contains("临港物流园"));
        click(parks.findViewById(R.id.search));
        Intent toSearch = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());
        SearchActivity search = open(SearchActivity.class, toSearch);
        ((EditText) search.findViewById(R.id.ul_search)).setText("南湖");
        click(search.findViewById(R.id.search_confirm));
        shadowOf(home).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());

        // toString turns the shown texts into one string, so contains also matches part of a row's
        // text.
        waitFor(() -> shown(home).toString().contains("南湖高新区") && !shown(home).toString().contains("临港物流园"));
        // The parks tab's search field shows the keyword that came back from the search screen.
        assertEquals("南湖", ((TextView) parks.findViewById(R.id.search)).getText().toString());
        // The row label as shown holds the rank 1 and padding spaces, so it is given here in full.
        click(rowOf(parks, "   1     南湖高新区", R.id.ll_info));
        opens(home, YuanQuInfoActivity.class, 402);
    }
}
