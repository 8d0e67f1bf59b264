/*
 * Exercises the Programs tab. It is the home screen's default tab, since no tab is clicked before
 * its list is read. waitForProjects treats texts holding a full-width （ as project titles and
 * compares them in order against the expected titles. Filter popups are opened by clicking their
 * header and picked by item index through the fragment's popup fields. The pull test points the
 * shiju.host system property at an unreachable port and restores it in finally, so later tests
 * reach the host they had.
 */
package extra.i.shiju.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import extra.i.oldCode.Constants;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.account.activity.LoginActivity;
import extra.i.shiju.account.activity.ProgramInfoActivity;
import extra.i.shiju.home.activity.HomeActivity;
import extra.i.shiju.home.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browse projects, filter/sort, search keyword on the Programs tab; a pull to refresh
 * that gets no answer shows the load failure.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeProgramsFragmentTest extends JobKit {

    /**
     * The five titles in the order the unfiltered list shows them. Each title ends in its
     * ownership in full-width brackets, which waitForProjects relies on.
     */
    private static final String P101 = "智能终端生产基地项目（民企）";
    private static final String P102 = "生物制药研发中心（国企）";
    private static final String P103 = "光伏电站建设项目（外资）";
    private static final String P104 = "跨境电商物流园（民企）";
    private static final String P105 = "集成电路封装测试项目（外资）";

    private static HomeProgramsFragment programs(HomeActivity home) {
        // The fragment is found by the tag the tab host gave it, so the tab must already have been
        // added.
        return (HomeProgramsFragment) home.getSupportFragmentManager().findFragmentByTag("项目");
    }

    private static void pick(android.widget.PopupWindow popup, int position) {
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView();
        // The row view is built from the adapter, so this works whether or not the popup's list
        // has laid out its children. The position is also passed as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Waits until the list shows exactly these projects, in this order. */
    private static void waitForProjects(HomeActivity home, String... titles) throws InterruptedException {
        waitFor(() -> {
            List<String> texts = shown(home);
            // removeIf changes the list that shown returned, so that list must be modifiable.
            texts.removeIf(t -> !t.contains("（"));
            // With no titles given, the list must hold no project at all, as after a search that
            // finds nothing.
            return texts.equals(java.util.Arrays.asList(titles));
        });
    }

    @Test
    public void projectRowOpensItsInfoScreen() throws Exception {
        HomeActivity home = home();
        waitForProjects(home, P101, P102, P103, P104, P105);
        click(rowOf(home.getWindow().getDecorView(), P102, R.id.fl_item));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ProgramInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102L, next.getLongExtra(Constants.nidKey, 0));

        // 共5个项目 is the count line for the five projects listed above.
        assertTrue(shown(home).contains("共5个项目"));
        logOut();
        click(home.findViewById(R.id.button_more));
        // Once logged out, button_more starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), started(home));
    }

    @Test
    public void pullWithServerUnreachableShowsTheFailure() throws Exception {
        HomeActivity home = home();
        waitForProjects(home, P101, P102, P103, P104, P105);
        View refresh = home.findViewById(R.id.swipe_refresh_widget);
        String host = System.getProperty("shiju.host");
        // Nothing normally listens on port 1 of the loopback address, so the refresh request
        // fails.
        System.setProperty("shiju.host", "http://127.0.0.1:1");
        try {
            // Each pair is an action and a y position: down at 0, moves to 500 and 1000, up at
            // 1000. 1000 pixels is well past SwipeRefreshLayout's default trigger, which runs from
            // -40 dp to 64 dp.
            for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 500},
                    {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
                // The arguments are downTime, eventTime, action, x, y and metaState; x stays at
                // 100 while y follows the pull.
                refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
            }
            waitFor(() -> home.getString(R.string.load_data_failed).equals(toast()));
        } finally {
            // This needs shiju.host to have been set beforehand, since System.setProperty throws a
            // NullPointerException on a null value.
            System.setProperty("shiju.host", host);
        }
    }

    @Test
    public void ownershipSortAndRegionFiltersReloadTheList() throws Exception {
        HomeActivity home = home();
        HomeProgramsFragment f = programs(home);
        waitForProjects(home, P101, P102, P103, P104, P105);

        click(home.findViewById(R.id.ll_ownership));
        // Index 2 is 国企, which leaves only project 102.
        pick(f.ownershipPopup, 2); // 国企
        waitForProjects(home, P102);

        click(home.findViewById(R.id.ll_ownership));
        // Index 0 puts ownership back to its default, so the sort is seen across all five
        // projects.
        pick(f.ownershipPopup, 0); // 默认排序
        click(home.findViewById(R.id.ll_sort));
        pick(f.sortPopup, 1); // 销售价格：高到低
        // Sorted by price from high to low, the five come in this order.
        waitForProjects(home, P105, P102, P104, P101, P103);

        click(home.findViewById(R.id.ll_category));
        // categoryPopup can still be null right after the click, so the test waits for it to exist
        // and show.
        waitFor(() -> f.categoryPopup != null && f.categoryPopup.isShowing());
        pick(f.categoryPopup, 2); // 浙江
        // Index 2 is 浙江, and the price sort still applies, so 104 comes before 101.
        waitForProjects(home, P104, P101);
    }

    @Test
    public void searchKeywordFromSearchScreenReloadsTheList() throws Exception {
        HomeActivity home = home();
        waitForProjects(home, P101, P102, P103, P104, P105);
        click(home.findViewById(R.id.tv_search_content));
        Intent toSearch = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());

        SearchActivity search = open(SearchActivity.class, toSearch);
        ((android.widget.EditText) search.findViewById(R.id.ul_search)).setText("光伏");
        click(search.findViewById(R.id.search_confirm));
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        shadowOf(home).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        waitForProjects(home, P103);
        assertEquals("光伏", ((android.widget.TextView) home.findViewById(R.id.tv_search_content)).getText().toString());

        // A result built by hand with a wordsFrom keyword that no project matches must empty the
        // list.
        Intent data = new Intent().putExtra("wordsFrom", "没有这个项目");
        shadowOf(home).receiveResult(toSearch, Activity.RESULT_OK, data);
        waitForProjects(home);
        Intent cancelled = new Intent().putExtra("wordsFrom", "光伏");
        // A cancelled result is ignored even though it carries words, so the field keeps the
        // previous keyword.
        shadowOf(home).receiveResult(toSearch, Activity.RESULT_CANCELED, cancelled);
        assertEquals("没有这个项目", ((android.widget.TextView) home.findViewById(R.id.tv_search_content)).getText().toString());
    }
}
