package extra.i.shiju.home.fragment;

import android.content.Intent;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.common.activity.WebViewActivity;
import extra.i.shiju.home.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Discovery feed (no screen opens it: hosted here in the home screen): the feed, a row opens its link, the cached feed. */
@RunWith(RobolectricTestRunner.class)
public class HomeDiscoveryFragmentTest extends JobKit {

    @Test
    public void feedListsDiscoveriesAndRowOpensItsLink() throws Exception {
        HomeActivity home = home();
        HomeDiscoveryFragment discovery = new HomeDiscoveryFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.tabcontent, discovery, "发现").commit();
        waitFor(() -> discovery.getView() != null && texts(discovery.getView()).contains("园区地图")
                && texts(discovery.getView()).contains("全国园区一览"));
        click(rowOf(discovery.getView(), "园区地图", R.id.item_view));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("/discover/2"));

        // the feed opened again while the server fails shows the page it cached
        data().put("discoveries", "none");
        HomeDiscoveryFragment again = new HomeDiscoveryFragment();
        home.getSupportFragmentManager().beginTransaction().replace(android.R.id.tabcontent, again, "发现").commit();
        waitFor(() -> again.getView() != null && texts(again.getView()).contains("园区地图"));
        settle();
        assertTrue(texts(again.getView()).contains("全国园区一览"));
    }
}
