/*
 * Turns pull gestures on the cart list into page loads: pulling down reloads page 1, and pulling
 * up asks for the page after currentPage.
 */
package extra.i.shiju.account.activity;

import android.widget.ListView;

import extra.i.component.ui.pullrefresh.PullToRefreshBase;

class CartRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ShoppingCartActivity activity;

    CartRefreshListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadPage(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // currentPage only advances when LoadCartTask gets a non-empty page, so after a failed
        // load the same number is asked for again.
        activity.loadPage(activity.currentPage + 1);
    }
}
