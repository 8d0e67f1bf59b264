/*
 * Drives a pull-to-refresh list with a fake pager: load serves pages of three rows synchronously
 * through PageCallback, which updates the list, adapter and empty view. The first test pulls down,
 * scrolls to the end twice and pulls down again, checking the requests made, the rows held and the
 * more-data flag. Page 1 is marked as the end, so the second scroll asks for nothing. The second
 * test feeds errors straight to a callback and reads the empty view's title.
 */
package extra.i.component.ui.pullrefresh;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import extra.i.component.R;
import extra.i.component.base.IPageAdapter;
import extra.i.component.http.PagedList;
import extra.i.component.http.Result;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.AboveView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A pull-down loads page 0 and replaces the list; reaching the end loads the next page until the
 * server says it was the last one (as the log screens wire it with PageCallback).
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshPagingTest {

    /**
     * A minimal paging adapter: setData appends, so a next page adds rows, and clear empties it,
     * which a fresh page 0 needs to replace rather than extend the rows.
     */
    static class Items extends BaseAdapter implements IPageAdapter<String> {
        final List<String> items = new ArrayList<>();

        @Override public void setData(Collection<? extends String> data) { items.addAll(data); }
        @Override public void clear() { items.clear(); }
        @Override public int getCount() { return items.size(); }
        @Override public Object getItem(int position) { return items.get(position); }
        @Override public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            view.setText(items.get(position));
            return view;
        }
    }

    PullToRefreshListView pull;
    AboveView emptyView;
    final Items adapter = new Items();
    final List<String> requests = new ArrayList<>();
    /**
     * The next page to ask for, set by onItemsAdded after each load.
     */
    int page;

    /** Serves two pages of three rows, the second flagged as the last. */
    void load(final int requested) {
        requests.add("page " + requested);
        PagedList<String> list = new PagedList<>();
        list.setList(Arrays.asList("p" + requested + "a", "p" + requested + "b", "p" + requested + "c"));
        // Only page 1 is flagged as the end, so hasMoreData turns false after it.
        list.setEnd(requested == 1);
        PageCallback<String> callback = new PageCallback<String>(pull, adapter, emptyView) {
            @Override
            protected boolean isAdapterEmpty() {
                // Tells PageCallback the adapter counts as empty only for page 0.
                return requested == 0;
            }

            @Override
            protected void onItemsAdded(int count) {
                // Moves to the following page once rows are in, e.g. 0 to 1 and 1 to 2.
                page = requested + 1;
            }
        };
        // Runs the callback's start, result and finish in one go, as a finished request would.
        callback.onStart();
        callback.onResult(Result.success(list));
        callback.onFinish();
    }

    static void idle(long millis) {
        // idleFor advances the looper clock as well, so postDelayed work within the span runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        pull = new PullToRefreshListView(activity);
        // The empty view comes from the error log layout, which holds an AboveView with a title.
        emptyView = (AboveView) activity.getLayoutInflater().inflate(R.layout.activity_error_log, null).findViewById(R.id.aboveView);
        activity.setContentView(pull);
        pull.getRefreshableView().setAdapter(adapter);
        // Lets reaching the end of the list trigger a pull-up load.
        pull.setScrollLoadEnabled(true);
        pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                load(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                load(page);
            }
        });
    }

    void scrolledToEnd() {
        idle(100);
        // An idle scroll state is what makes the view check for the end; three or six rows fit on
        // screen, so the end is always in view.
        pull.onScrollStateChanged(pull.getRefreshableView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Waits out the refresh delay, with 50 ms to spare.
        idle(pull.getRefreshDelay() + 50);
    }

    @Test
    public void pullDownRefreshesAndScrollingToTheEndLoadsTheNextPage() {
        // The 100 ms delay means no request yet.
        pull.doPullRefreshing(true, 100);
        assertTrue(requests.isEmpty());
        // The 100 ms delay plus the refresh delay plus a 50 ms margin.
        idle(100 + pull.getRefreshDelay() + 50);
        assertEquals(Arrays.asList("page 0"), requests);
        assertEquals(Arrays.asList("p0a", "p0b", "p0c"), adapter.items);
        assertFalse(pull.isRefreshing());
        // Page 0 is not the end, so more data remains.
        assertTrue(pull.hasMoreData());

        scrolledToEnd();
        assertEquals(Arrays.asList("page 0", "page 1"), requests);
        assertEquals(6, adapter.getCount());
        assertFalse(pull.isLoading());
        assertFalse(pull.hasMoreData());

        // last page reached: nothing more is requested
        scrolledToEnd();
        // Still two requests: no third page is asked for once the end is reached.
        assertEquals(2, requests.size());

        // a new pull-down starts again from page 0 and replaces the rows
        pull.doPullRefreshing(false, 0);
        idle(pull.getRefreshDelay() + 50);
        assertEquals(Arrays.asList("p0a", "p0b", "p0c"), adapter.items);
        assertTrue(pull.hasMoreData());
    }

    /** A failed first load: a hard error ("-1") shows the error view, a no-data code the empty view. */
    @Test
    public void failedFirstLoadShowsTheErrorOrTheEmptyView() {
        // Default hooks, so the callback's own emptiness check decides which view shows.
        PageCallback<String> callback = new PageCallback<String>(pull, adapter, emptyView) { };
        TextView title = (TextView) emptyView.findViewById(R.id.titleTv);
        // The "-1" code gives the failed-load message.
        callback.onResult(Result.error("-1", "网络异常"));
        assertEquals(emptyView.getContext().getString(R.string.msg_failed_load), title.getText().toString());
        // Another code gives the empty message instead.
        callback.onResult(Result.error("-333", ""));
        assertEquals(emptyView.getContext().getString(R.string.msg_empty), title.getText().toString());
    }
}
