/*
 * Page callback for one cart load that remembers the page number it was created for.
 */
package extra.i.shiju.account.activity;

import extra.i.component.base.IPageAdapter;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.oldCode.model.Good;

class GoodsPageCallback extends PageCallback<Good> {
    final ShoppingCartActivity activity;
    final int page;
    GoodsPageCallback(ShoppingCartActivity activity,
                             PullToRefreshBase pullRefreshListView,
                             IPageAdapter adapter, AboveView aboveView,
                             int page) {
        super(pullRefreshListView, adapter, aboveView);
        this.activity = activity;
        this.page = page;
    }

    @Override
    protected boolean isAdapterEmpty() {
        // Reports the adapter as empty exactly when this callback is for page 1, whatever the
        // adapter actually holds.
        return page == 1;
    }

    @Override
    protected void showEmptyView() {
        // The empty case shows the error view rather than a separate empty view.
        super.showErrorView();
    }
}
