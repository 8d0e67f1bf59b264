/*
 * Scroll listener that calls loadMore when the list holds more than five items, hasMore is set,
 * and fewer than eight rows remain past the last visible one.
 */
package extra.i.shiju.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class PromotionActivity$3 extends RecyclerView.OnScrollListener {
  PromotionActivity$3(PromotionActivity activity) {
    this.activity = activity;
  }

  final PromotionActivity activity;

  @Override public void onScrollStateChanged(RecyclerView recyclerView, int newStage) {
    super.onScrollStateChanged(recyclerView, newStage);

  }

  @Override public void onScrolled(RecyclerView view, int dx, int dy) {
    super.onScrolled(view, dx, dy);
    LinearLayoutManager lm = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
    int lastVisiblePosition = lm.findLastVisibleItemPosition();
    int itemCount = lm.getItemCount();
    int triggerRow = 8;
    int start = 5;
    // Example: 20 items with item 13 last visible gives 20 - 13 = 7, below 8, so loadMore runs;
    // with item 12 the gap is 8 and nothing happens.
    if (itemCount > start
        && activity.hasMore
        && (itemCount - lastVisiblePosition) < triggerRow) {
      activity.loadMore();
    }
  }
}
