/*
 * Drives the pull-to-refresh view from API callbacks: setRefreshListener shows the stored
 * last-refresh label, onSuccess records a new refresh time, and onFinish ends both refresh and
 * load-more. Each view update is posted to the main thread after refreshDelay and null-checks
 * pullToRefresh, so either the view or the listener may be absent.
 */
package extra.i.component.thread;

import android.text.TextUtils;

import extra.i.common.helper.ThreadHelper;
import extra.i.common.http.IResult;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;

/**
 * 具有下拉刷新处理的回调
 */
public abstract class PullRefreshCallback<T> extends ApiCallback<T> {

    protected PullToRefreshBase pullToRefresh;

    /**
     * Delay for posted view updates, replaced by the pull view's own getRefreshDelay() when a view
     * is given.
     */
    protected long refreshDelay = 150;

    // 保存回调
    private RefreshListener listener;

    public PullRefreshCallback(PullToRefreshBase pullToRefresh) {
        this.pullToRefresh = pullToRefresh;
        if (pullToRefresh != null) {
            refreshDelay = pullToRefresh.getRefreshDelay();
        }
    }

    /**
     * @param pullToRefresh 不需要Pull时传null
     * @param listener      不需要refresh时传null
     */
    public PullRefreshCallback(PullToRefreshBase pullToRefresh, RefreshListener listener) {
        this(pullToRefresh);
        setRefreshListener(listener);
    }

    /**
     * 设置启用下拉刷新函数
     */
    public void setRefreshListener(RefreshListener listener) {
        this.listener = listener;
        if (listener != null) {
            String lastRefreshTime = listener.getLastRefreshTime();
            if (!TextUtils.isEmpty(lastRefreshTime) && pullToRefresh != null) {
                // Skipped when there is no pullToRefresh.
                pullToRefresh.setLastUpdatedLabel(lastRefreshTime);
            }
        }
    }

    @Override
    public void onSuccess(IResult<T> result) {
        if (listener != null) {
            // updateRefreshTime runs at once on the calling thread; only the label update waits
            // for the delay.
            final String refreshTime = listener.updateRefreshTime();
            ThreadHelper.postOnMainDelayed(new Runnable() {
                @Override
                public void run() {
                    if (pullToRefresh != null) {
                        pullToRefresh.setLastUpdatedLabel(refreshTime);
                    }
                }
            }, refreshDelay);
        }
    }

    @Override
    public void onFinish() {
        ThreadHelper.postOnMainDelayed(new Runnable() {
            @Override
            public void run() {
                if (pullToRefresh != null) {
                    // Both are ended on every finish, since the callback does not record whether a
                    // pull-down or a load-more started the request.
                    pullToRefresh.finishRefresh();
                    pullToRefresh.finishLoadMore();
                }
            }
        }, refreshDelay);
    }
}
