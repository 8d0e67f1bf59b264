/*
 * A RecyclerView that, on every scroll state change, records the adapter position of the first
 * visible item and that item's left edge. The cast below requires a LinearLayoutManager to be set
 * before scrolling starts.
 */
package extra.i.shiju.home.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalRecycleView extends RecyclerView {

  private int itemIndex;

  private int toLeft;

  public HorizontalRecycleView(Context context) {
    super(context);
  }

  public HorizontalRecycleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HorizontalRecycleView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  // Remembers the leading item's position and its left offset.
  @Override public void onScrollStateChanged(int position) {
    super.onScrollStateChanged(position);
    LinearLayoutManager layoutManager = (LinearLayoutManager)getLayoutManager();
    // With no items this returns RecyclerView.NO_POSITION. findViewByPosition then gives null and
    // toLeft falls back to 0.
    int itemIndex = layoutManager.findFirstVisibleItemPosition();
    View view = layoutManager.findViewByPosition(itemIndex);
    // Example: item 3 scrolled 40 px past the left padding edge gives itemIndex 3 and toLeft -40.
    int toLeft = view == null ? 0 : view.getLeft();
    setItemIndex(itemIndex);
    setToLeft(toLeft);
  }

  public void setItemIndex(int itemIndex) {
    this.itemIndex = itemIndex;
  }

  public void setToLeft(int toLeft) {
    this.toLeft = toLeft;
  }
}
