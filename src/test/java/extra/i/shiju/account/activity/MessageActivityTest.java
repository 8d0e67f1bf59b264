/*
 * Checks the message list and detail screens against the server's messages and each user's
 * read_messages list. A new server user sees shared messages but not those of user 7. Opening a
 * message records its id as read, and clear-all marks the rest read and reloads the list. The
 * signed-out case checks that clear-all is absent and how the detail screen treats a missing or
 * passed-in message.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import extra.i.oldCode.JobKit;
import extra.i.shiju.R;
import extra.i.shiju.account.model.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Message list, message detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest extends JobKit {

    /**
     * Returns the adapter position of the first Message with this title, or -1. Items that are not
     * Message are skipped but still counted, so the index is an adapter position.
     */
    private static int rowIndex(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Message && title.equals(((Message) item).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void readMessages() throws Exception {
        JSONObject user = logInAsNewServerUser("13800000027", "272727");
        MessageActivity messages = open(MessageActivity.class);
        ListView list = messages.pullToRefreshListView.getRefreshableView();
        // The list loads later, so the test waits for a shared message before checking that user
        // 7's message is absent.
        waitFor(() -> rowIndex(list, "系统维护通知") >= 0);
        assertEquals(-1, rowIndex(list, "订单支付成功")); // uid 7's own message

        int pos = rowIndex(list, "系统维护通知");
        // The click starts MessageDetailActivity and records message id "2" in the user's
        // read_messages on the server.
        list.performItemClick(list.getChildAt(pos), pos, pos);
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        waitFor(() -> {
            // read_messages can be absent before the first read, hence the null check.
            JSONArray read = user.getJSONArray("read_messages");
            return read != null && read.contains("2");
        });

        // The detail fills title, time and content from the server's reply, so the content is
        // waited on; the show-detail control stays hidden.
        MessageDetailActivity detail = open(MessageDetailActivity.class, open);
        waitFor(() -> "1月6日凌晨系统维护。".equals(detail.mContent.getText().toString()));
        assertEquals("系统维护通知", detail.mTitle.getText().toString());
        assertEquals("2016-01-05 09:00", detail.mTime.getText().toString());
        assertEquals(View.GONE, detail.mShowDetail.getVisibility());

        // clear all: every message read, the list reloaded
        tap(messages, messages.getString(R.string.action_clear_all));
        // Clear-all adds the other message ids as well. After the reload, the welcome row's read
        // status becomes "y".
        waitFor(() -> user.getJSONArray("read_messages").contains("1"));
        waitFor(() -> rowIndex(list, "欢迎使用") >= 0
                && "y".equals(((Message) list.getAdapter().getItem(rowIndex(list, "欢迎使用"))).getReadStatus()));
    }

    /** Logged out: no clear-all; the detail without a message closes, and shows the passed one if the server fails. */
    @Test
    public void guards() throws Exception {
        logOut();
        MessageActivity messages = open(MessageActivity.class);
        // Signed out, the clear-all action text must not appear on the list screen.
        assertFalse(texts(messages).contains(messages.getString(R.string.action_clear_all)));

        MessageDetailActivity none = open(MessageDetailActivity.class);
        // With no message extra, the detail finishes at once.
        assertTrue(none.isFinishing());

        Message passed = new Message();
        passed.setId("999");
        passed.setType("003");
        passed.setTitle("已删除的消息");
        passed.setContent("旧内容");
        // The Message travels as a Serializable extra under "msg". The title is waited on because
        // the views are filled only after the server call for id 999 returns, and the show-detail
        // control then turns visible.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("msg", passed)).setup().get();
        waitFor(() -> "已删除的消息".equals(detail.mTitle.getText().toString()));
        assertEquals("旧内容", detail.mContent.getText().toString());
        assertEquals(View.VISIBLE, detail.mShowDetail.getVisibility());
    }
}
