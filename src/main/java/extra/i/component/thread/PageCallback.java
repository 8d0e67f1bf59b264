/*
 * Loads each PagedList page from an API result into the adapter, switches the AboveView between
 * content and empty state, and tells the pull view whether more pages remain, then lets
 * PullRefreshCallback update the refresh label. Errors swap in the empty or error view only while
 * no rows are shown. Pull-view updates are posted to the main thread after refreshDelay.
 */
package extra.i.component.thread;

import extra.i.common.helper.ThreadHelper;
import extra.i.common.http.IResult;
import extra.i.component.base.IPageAdapter;
import extra.i.component.constants.RefreshSprefs;
import extra.i.component.http.PagedList;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;

import java.util.List;

/**
 * 需要分页操作的统一ApiCallback
 */
public abstract class PageCallback<T> extends PullRefreshCallback<PagedList<T>> {

    private IPageAdapter<T> adapter;

    private AboveView emptyView;

    /**
     * @param pullToRefresh  此参数不能为null
     * @param adapter        此参数不能为null
     * @param emptyView      此参数不能为null
     * @param refreshHandler 此参数不能为null
     */
    public PageCallback(PullToRefreshBase pullToRefresh, IPageAdapter<T> adapter, AboveView emptyView, RefreshListener refreshHandler) {
        super(pullToRefresh, refreshHandler);
        this.adapter = adapter;
        this.emptyView = emptyView;
    }

    /**
     * @param pullToRefresh 此参数不能为null
     * @param adapter       此参数不能为null
     * @param emptyView     此参数不能为null
     */
    public PageCallback(PullToRefreshBase pullToRefresh, IPageAdapter<T> adapter, AboveView emptyView) {
        // Passes RefreshSprefs.defaults() as the refresh listener so the last-refresh label logic
        // still runs.
        super(pullToRefresh, RefreshSprefs.defaults());
        this.adapter = adapter;
        this.emptyView = emptyView;
    }

    @Override
    public void onError(IResult<String> result) {
        super.onError(result);

        // 如果已展示过结果，就不处理了
        if (isAdapterEmpty() && adapter.isEmpty()) {

            // Matches the message text exactly; any other message (or none) leaves the views untouched.
            switch (String.valueOf(result.getMessage())) {
                case "-333":
                case "-222":
                    showEmptyView();
                    break;
                case "-1":
                    showErrorView();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 在每次添加数据后执行
     *
     * @param count 更新数据之后的总数
     */
    protected void onItemsAdded(int count) {
    }

    protected boolean isAdapterEmpty() {
        return adapter == null || adapter.getCount() == 0;
    }

    /**
     * 显示强制性错误提示地方
     */
    protected void showErrorView() {
        emptyView.showError();
    }

    /**
     * 显示空的提示地方
     */
    protected void showEmptyView() {
        emptyView.showEmpty();
    }

    @Override
    public void onSuccess(IResult<PagedList<T>> result) {
        PagedList<T> pl = result.getData();
        if (pl == null) {
            return;
        }

        // 判断dataSet是不是空
        boolean isItemsEmpty = isAdapterEmpty();

        // Cleared only at zero count, so a later page never wipes rows already shown.
        if (isItemsEmpty) {
            adapter.clear();
        }

        List<T> dataList = pl.getList();
        boolean isDataNull = dataList == null || dataList.isEmpty();

        if (!isDataNull) {
            adapter.setData(dataList);
        }

        // 初始化完数据之后判断空
        int allSizeIncludeHeader = adapter.getCount();
        // Count is read after setData: an empty adapter plus an empty page gives 0 and the empty
        // view, while ten shown rows plus an empty page gives 10 and hides it.
        if (allSizeIncludeHeader == 0) {
            emptyView.showEmpty();
        } else {
            emptyView.hide();
        }

        // Refresh when rows arrived or the adapter was cleared; an empty page over existing rows
        // (isDataNull true, isItemsEmpty false) skips both the notify and onItemsAdded.
        if (!isDataNull || isItemsEmpty) {
            // 更新页面，从空视图切换为新数据
            adapter.notifyDataSetChanged();
            onItemsAdded(allSizeIncludeHeader);
        }

        // Captured as final so the delayed runnable uses this page's end flag.
        final boolean hasMore = !pl.isEnd();

        ThreadHelper.postOnMainDelayed(new Runnable() {
            @Override
            public void run() {
                if (pullToRefresh != null) {
                    pullToRefresh.setHasMoreData(hasMore);
                }
            }
        }, refreshDelay);

        // Called last so the refresh label update follows the adapter changes.
        super.onSuccess(result);
    }
}
