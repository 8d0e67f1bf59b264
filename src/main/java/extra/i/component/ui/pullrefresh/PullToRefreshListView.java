/*
 * ListView-backed version of the pull container. It decides "at top" and "at end" from the adapter
 * and its visible children. It loads more from scroll-state changes instead of pull-up, which the
 * constructor turns off.
 */
package extra.i.component.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;

/**
 * ListView 的下拉刷新；开启滚动加载后，滑到最后一项即加载更多.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    /**
     * Set during the superclass constructor through createRefreshableView; it has no initializer,
     * so that value is kept.
     */
    private ListView listView;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Pull-up is turned off; loading more comes only from scrolling, when scroll loading is
        // enabled.
        setPullLoadEnabled(false);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        listView = new ListView(context);
        listView.setOnScrollListener(this);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        Adapter adapter = listView.getAdapter();
        // With no adapter or no items, the list counts as at the top, so pulling down is allowed.
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        View first = listView.getChildAt(0);
        // Needs the first item visible and its top not above the list's top edge; the right-hand
        // side works out to zero. No child counts as ready.
        return listView.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= listView.getTop() - listView.getTop());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.isEmpty()) {
            return true;
        }
        int lastIndex = adapter.getCount() - 1;
        // Not at the end while the adapter's last item is off screen.
        if (listView.getLastVisiblePosition() < lastIndex) {
            return false;
        }
        View last = listView.getChildAt(listView.getChildCount() - 1);
        // getBottom - getTop is the list's height, so the last child must end within it.
        return last == null || last.getBottom() <= listView.getBottom() - listView.getTop();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when scrolling becomes idle or flings rather than during a finger drag, and only
        // at the end; startLoading still ignores it while busy.
        if (isScrollLoadEnabled() && hasMoreData() && scrollState != SCROLL_STATE_TOUCH_SCROLL
                && isReadyForPullEnd()) {
            startLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
