/*
 * Maps the list's gestures onto page loads: pulling down reloads from page 1, and pulling up asks
 * for the page after the last one that loaded.
 */
package extra.i.shiju.account.activity;

import android.widget.ListView;

import extra.i.component.ui.pullrefresh.PullToRefreshBase;

class YuanQuInfoRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private final YuanQuInfoActivity activity;

    YuanQuInfoRefreshListener(YuanQuInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadPage(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // page changes only after a page loads with items, so after a failure the next pull-up
        // asks for the same page again.
        activity.loadPage(activity.page + 1);
    }
}
