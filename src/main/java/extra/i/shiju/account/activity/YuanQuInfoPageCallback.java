/*
 * Paging callback for the list that records which page it was made for. The base class decides
 * from that page whether the adapter counts as empty.
 */
package extra.i.shiju.account.activity;

import extra.i.component.base.IPageAdapter;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.oldCode.model.Good;

class YuanQuInfoPageCallback extends PageCallback<Good> {
    private final YuanQuInfoActivity activity;
    private final int page;

    YuanQuInfoPageCallback(YuanQuInfoActivity activity, PullToRefreshBase mPullRefresh, IPageAdapter adapter, AboveView emptyView, int page) {
        super(mPullRefresh, adapter, emptyView);
        this.activity = activity;
        this.page = page;
    }
    @Override
    protected boolean isAdapterEmpty() {
        // Returns true for page 1 whatever the adapter holds, and false for any later page.
        return page == 1;
    }
    @Override
    protected void showEmptyView() {
        // When the list is empty, the base class's error view is shown instead of its empty view.
        super.showErrorView();
    }
}
