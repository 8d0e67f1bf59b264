/*
 * Swipe-to-refresh listener that reloads the promotion list from offset 0, which replaces the
 * subjects rather than appending to them.
 */
package extra.i.shiju.home.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class PromotionActivity$2 implements SwipeRefreshLayout.OnRefreshListener {
  PromotionActivity$2(PromotionActivity activity) {
    this.activity = activity;
  }

  final PromotionActivity activity;

  @Override public void onRefresh() {
    activity.loadPage(0);
  }
}
