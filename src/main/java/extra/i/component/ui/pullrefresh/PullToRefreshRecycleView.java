/*
 * Adapts PullToRefreshBase to a RecyclerView. The base class gets the scrolling child from
 * createRefreshableView and asks isReadyForPullStart and isReadyForPullEnd whether a pull from the
 * top or the bottom may begin. Both checks compare the position of the first or last laid-out
 * child against the RecyclerView's own edges.
 */
package extra.i.component.ui.pullrefresh;

import android.content.Context;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class PullToRefreshRecycleView extends PullToRefreshBase {
    RecyclerView recyclerView;
    /**
     * Largest adapter item count seen by isReadyForPullEnd. It starts at 0, so the first call that
     * sees any items only records the count and returns false.
     */
    public int lastItemCount = 0;

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createRecyclerView(context, attrs);
    }

    public PullToRefreshRecycleView(Context context) {
        super(context);
    }

    public PullToRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any exception thrown while restoring saved state is swallowed, and the view keeps the state
     * it already has.
     */
    @Override protected void onRestoreInstanceState(Parcelable state) {
        try {
            super.onRestoreInstanceState(state);
        } catch (Exception ignored) {
        }
    }

    /**
     * Subclasses can override this to supply their own RecyclerView; the returned instance is also
     * kept in recyclerView.
     */
    protected RecyclerView createRecyclerView(Context context, AttributeSet attrs) {
        recyclerView = new RecyclerView(context, attrs);
        return recyclerView;
    }

    /**
     * True only when a first child is laid out and its top is at or below the RecyclerView's top.
     * With no children, for example an empty adapter, a pull from the start is refused.
     */
    @Override protected boolean isReadyForPullStart() {
        View firstChild = ((RecyclerView)getRefreshableView()).getChildAt(0);
        return firstChild != null?firstChild.getTop() >= ((RecyclerView)getRefreshableView()).getTop():false;
    }

    /**
     * Needs an adapter to be set. Example: the count grows from 10 to 20, so the call returns
     * false and stores 20; the next call, still at 20, checks whether the RecyclerView's bottom is
     * at or below the last child's bottom.
     */
    @Override protected boolean isReadyForPullEnd() {
        boolean ret = false;
        int itemCount = ((RecyclerView) getRefreshableView()).getAdapter().getItemCount();
        // a grown item count is only recorded; the bottom check waits for the next call
        if (itemCount > lastItemCount) {
            lastItemCount = itemCount;
        } else {
            View lastChild = ((RecyclerView) getRefreshableView()).getChildAt(((RecyclerView) getRefreshableView()).getChildCount() - 1);
            if (lastChild != null) {
                ret = ((RecyclerView) getRefreshableView()).getBottom() >= lastChild.getBottom();
            }
        }
        return ret;
    }

}
