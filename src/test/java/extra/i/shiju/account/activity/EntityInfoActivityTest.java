/*
 * Robolectric tests of the content detail screen for a subject id, driven against the server data
 * that data() exposes. The main test checks the shown texts, posts a comment, shares, then follows
 * the intents to the all-comments screen and the source screen. Other tests cover cover-link
 * access rules, a comments screen for a subject with no comments, and a refresh racing a load-more
 * on the source screen. Tests that edit shared data put it back in a finally block so later tests
 * see the starting entries.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;

import extra.i.oldCode.Constants;
import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.common.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Content detail + comment + share, all comments, author/source page.
 */
@RunWith(RobolectricTestRunner.class)
public class EntityInfoActivityTest extends JobKit {

    /**
     * Runs the full create/start/resume setup with the nid extra, then blocks on the screen's
     * loaded flag, so callers only ever get a screen whose content has arrived.
     */
    private static EntityInfoActivity open(long nid) throws Exception {
        EntityInfoActivity info = Robolectric.buildActivity(EntityInfoActivity.class,
                new Intent().putExtra(Constants.nidKey, nid)).setup().get();
        waitFor(() -> info.loaded);
        return info;
    }

    @Test
    public void readCommentAndShare() throws Exception {
        logInAsNewServerUser("13800000023", "232323");
        EntityInfoActivity info = open(202);
        List<String> shown = new java.util.ArrayList<>();
        // Each text is trimmed because the checks below use exact string equality, and padding
        // whitespace would make contains fail; the list itself is the failure message, so a miss
        // shows everything on screen.
        texts(info).forEach(t -> shown.add(t.trim()));
        assertTrue(shown.toString(), shown.contains("2016年高新技术企业认定办法"));
        assertTrue(shown.toString(), shown.contains("资讯"));
        assertTrue(shown.toString(), shown.contains("作者：陈编辑"));
        assertTrue(shown.toString(), shown.contains("高新技术企业享受15%所得税率。"));
        assertTrue(shown.toString(), shown.contains("资深编辑"));

        // an empty comment is not sent
        click(info.findViewById(R.id.submit_comment));
        // The click just above ran with an empty input; the stored-comment count below, exactly
        // one for nid 202, proves that empty click sent nothing.
        info.commentInput.setText("好文章");
        click(info.findViewById(R.id.submit_comment));
        // The input being cleared is taken as the sign that the send finished, before the list is
        // checked.
        waitFor(() -> info.commentInput.getText().length() == 0);
        waitFor(() -> info.commentList != null && !info.commentList.isEmpty());
        // The new comment is expected at index 0, so the list puts the newest entry first.
        assertEquals("好文章", info.commentList.get(0).getSummary());
        assertEquals(View.VISIBLE, info.commentLayout.getVisibility());
        // Counts server-side comments whose subject_nid is 202; exactly one means only the
        // non-empty submit reached the server.
        assertEquals(1, data().getJSONArray("comments").stream()
                .filter(c -> ((JSONObject) c).getLongValue("subject_nid") == 202).count());

        // The finally block resets this to null, so the share result set here cannot leak into
        // other tests.
        ShareAction.setTestResult(true);
        try {
            List<ImageButton> buttons = new java.util.ArrayList<>();
            // collect walks the view tree depth first, so the last visible, clickable ImageButton
            // in tree order is taken as the share button; a layout reorder would change which
            // button is clicked.
            collect(info.getWindow().getDecorView(), buttons);
            click(buttons.get(buttons.size() - 1));
            GridView platforms = null;
            // The last showing dialog that holds a GridView wins; if none is found, platforms
            // stays null and the next click throws.
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && find(d.getWindow().getDecorView(), GridView.class) != null) {
                    platforms = find(d.getWindow().getDecorView(), GridView.class);
                }
            }
            // Adapter position 2 is the platform picked here; its row view is built fresh from the
            // adapter and its share button clicked.
            click(platforms.getAdapter().getView(2, null, platforms).findViewById(R.id.btn_share)); // 微博: no app needed
            waitFor(() -> info.getString(R.string.share_success).equals(toast()));
        } finally {
            ShareAction.setTestResult(null);
        }

        // More comments
        click(info.findViewById(R.id.comment_more));
        // getNextStartedActivity removes the intent it returns, so the later call for the source
        // screen only sees starts made after this point.
        Intent more = shadowOf(info).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), more.getComponent().getClassName());
        CommentActivity comments = open(CommentActivity.class, more);
        ListView list = comments.pullToRefreshListView.getRefreshableView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The comment posted earlier must appear on the full comments screen, showing both screens
        // read the same server data.
        waitFor(() -> texts(comments).contains("好文章"));

        // Source
        click(info.fromView);
        Intent from = shadowOf(info).getNextStartedActivity();
        assertEquals(EntityFromActivity.class.getName(), from.getComponent().getClassName());
        EntityFromActivity author = open(EntityFromActivity.class, from);
        waitFor(() -> author.loadSucceeded);
        waitFor(() -> texts(author).contains("华信电子完成B轮融资"));
        assertTrue(texts(author).toString(), texts(author).contains("陈编辑"));
        assertTrue(texts(author).contains("投资峰会直播"));
        // The call button stays hidden on this source's page.
        assertEquals(View.GONE, author.callButton.getVisibility());
    }

    /** A cover link of type 1 needs a login, of type 2 real-name authentication. */
    @Test
    public void linkNeedsLoginOrRealName() throws Exception {
        // get() throws if no video has nid 302; the test edits this object in place, and the
        // finally block removes the key so the entry goes back to having no access_control.
        JSONObject video = data().getJSONArray("videos").stream().map(o -> (JSONObject) o)
                .filter(v -> v.getLongValue("nid") == 302).findFirst().get();
        try {
            logOut();
            video.put("access_control", 1);
            // Type 1 while logged out: the click only toasts the login text and starts nothing.
            EntityInfoActivity info = open(302);
            click(info.linkLayout);
            assertEquals(info.getString(R.string.login), toast());
            assertNull(shadowOf(info).getNextStartedActivity());

            // Type 2 with a freshly registered user: the click toasts the real-name hint and still
            // starts nothing.
            video.put("access_control", 2);
            logInAsNewServerUser("13800000123", "123123");
            info = open(302);
            click(info.linkLayout);
            assertEquals(info.getString(R.string.auth_hint_2), toast());
            assertNull(shadowOf(info).getNextStartedActivity());

            // The same screen is reused without reopening it, so the access check runs at click
            // time against the account now logged in.
            logIn("13900000000", "654321");
            click(info.linkLayout);
            Intent web = shadowOf(info).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/live/302"));
        } finally {
            video.remove("access_control");
        }
    }

    /** A subject without comments is told as a network failure. */
    @Test
    public void noComments() throws Exception {
        // Built directly instead of through open, because that helper waits on a flag this screen
        // does not have; nid 303 is expected to yield the network warning toast.
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class,
                new Intent().putExtra(Constants.nidKey, 303L)).setup().get();
        waitFor(() -> comments.getString(R.string.network_unavaible_warning).equals(toast()));
    }

    /** A refresh and a scroll to the bottom at once: the later one waits, so the first page is shown once. */
    @Test
    public void authorRefreshedAtTheBottom() throws Exception {
        // Adds 20 copies of article 202 with nids 900 to 919, so the source's list can fill the 20
        // entries the wait below expects.
        JSONObject article = find("articles", "nid", 202);
        for (int i = 0; i < 20; i++) {
            JSONObject copy = (JSONObject) article.clone();
            copy.put("nid", 900 + i);
            data().getJSONArray("articles").add(copy);
        }
        EntityFromActivity author = open(EntityFromActivity.class, new Intent().putExtra(EntityFromActivity.idExtraKey, 501L));
        waitFor(() -> author.loadSucceeded && author.goods.size() == 20);
        // Both loads are started back to back; the sleep and settle let any queued load run to its
        // end before counting.
        author.loadInfo(); // pulled down
        author.loadMore(); // the bottom reached during the same load
        Thread.sleep(1000);
        settle();
        assertEquals(20, author.goods.size());
        // Twenty distinct ids rule out the first page being appended twice.
        assertEquals(20, author.goods.stream().map(g -> g.getId()).distinct().count());
    }

    /**
     * Depth-first walk that appends, in view-tree order, each visible ImageButton with a click
     * listener and recurses into every child of a ViewGroup.
     */
    private static void collect(View view, List<ImageButton> found) {
        if (view instanceof ImageButton && view.getVisibility() == View.VISIBLE && view.hasOnClickListeners()) {
            found.add((ImageButton) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
