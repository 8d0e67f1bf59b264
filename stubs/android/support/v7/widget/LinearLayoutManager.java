// Stand-in for the support library's android.support.v7.widget.LinearLayoutManager (recyclerview-v7): a vertical
// list; answers which item positions are (completely) on screen and scrolls an item to a given offset.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    public int findFirstVisibleItemPosition() {
        return find(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return find(true, true);
    }

    public int findLastVisibleItemPosition() {
        return find(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return find(false, true);
    }

    public View findViewByPosition(int position) {
        // The position is treated as a child index, which works because every item has a child
        // here. The support library looks for the child bound to that adapter position.
        return recyclerView == null || position < 0 || position >= recyclerView.getChildCount() ? null : recyclerView.getChildAt(position);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        recyclerView.scrollToPositionWithOffset(position, offset);
    }

    /** Position of the first (or last) row on screen, or wholly on screen; -1 when there is none. */
    private int find(boolean first, boolean completely) {
        if (recyclerView == null) {
            return -1;
        }
        int top = recyclerView.getPaddingTop();
        int bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        int count = recyclerView.getChildCount();
        for (int k = 0; k < count; k++) {
            int i = first ? k : count - 1 - k;
            View child = recyclerView.getChildAt(i);
            boolean shown = completely ? child.getTop() >= top && child.getBottom() <= bottom
                    : child.getBottom() > top && child.getTop() < bottom;
            if (shown) {
                return i;
            }
        }
        return -1;
    }
}
