/*
 * Tests the promotions list against the server: both topic rows appear, one row opens its page in
 * the web view, and the like count on another row goes from 0 to 1 and back to 0. Each like change
 * is checked in the topic's likers array while holding the store's lock, the same lock the server
 * holds while it handles a request. The adapter is rebound between the two clicks, so the count is
 * read from the newly bound row.
 */
package extra.i.shiju.home.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.common.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promotions: the list, a row opens its page, the heart likes and unlikes on the server. */
@RunWith(RobolectricTestRunner.class)
public class PromotionActivityTest extends JobKit {

    @Test
    public void listShowsTopicsRowOpensPageAndHeartLikesThenUnlikes() throws Exception {
        homeIntent();
        logIn("13800000000", "123456");
        PromotionActivity promotions = open(PromotionActivity.class);
        waitFor(() -> shown(promotions).contains("热门园区排行") && shown(promotions).contains("投资嘉年华"));
        View root = laidOut(promotions.getWindow().getDecorView());
        // A positive height shows the list is laid out and its rows can be found.
        assertTrue(promotions.findViewById(R.id.recycler_view).getHeight() > 0);

        click(rowOf(root, "投资嘉年华", R.id.item_container));
        Intent web = shadowOf(promotions).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/topic/11"));

        View row = rowOf(root, "热门园区排行", R.id.item_container);
        // The like count lives in the row container's parent, not inside the container itself.
        TextView likes = (TextView) ((View) row.getParent()).findViewById(R.id.like_count);
        assertEquals("0", likes.getText().toString());
        // Looked up once; the same live object is read after each click.
        JSONObject topic = topic("12");
        click(likes);
        waitFor(() -> "1".equals(likes.getText().toString()));
        // Held so the check does not read the array while a request handler changes it.
        synchronized (store()) {
            assertEquals("[\"7\"]", topic.getJSONArray("likers").toJSONString());
        }
        // the rows rebound: the liked row keeps its new count
        ((RecyclerView) promotions.findViewById(R.id.recycler_view)).getAdapter().notifyDataSetChanged();
        TextView rebound = (TextView) ((View) rowOf(laidOut(root), "热门园区排行", R.id.item_container).getParent()).findViewById(R.id.like_count);
        assertEquals("1", rebound.getText().toString());
        click(rebound);
        waitFor(() -> "0".equals(rebound.getText().toString()));
        synchronized (store()) {
            assertTrue(topic.getJSONArray("likers").isEmpty());
        }
    }

    /**
     * Linear search of the topics under the store lock; an unknown id fails the test with the id
     * as its message.
     */
    private static JSONObject topic(String id) throws Exception {
        synchronized (store()) {
            for (Object o : data().getJSONArray("topics")) {
                if (id.equals(((JSONObject) o).getString("id"))) {
                    return (JSONObject) o;
                }
            }
        }
        throw new AssertionError(id);
    }
}
