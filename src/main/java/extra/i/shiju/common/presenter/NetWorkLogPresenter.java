/*
 * Loads one page of saved network-request logs in the background. loadNetWorkLogs gives
 * runBackgroundTask a task that reads the requested page, 20 entries long, from netWorkLogSaver
 * and wraps it as a successful result. The callback then receives that page. Pages are counted
 * from 0.
 */
package extra.i.shiju.common.presenter;

import extra.i.common.http.IResult;
import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.db.entity.NetWorkLog;
import extra.i.component.http.PagedList;
import extra.i.component.http.Result;
import extra.i.component.log.NetWorkLogSaver;
import extra.i.component.thread.BackgroudTask;
import extra.i.component.thread.PageCallback;
import extra.i.shiju.common.activity.NetWorkLogActivity;

import javax.inject.Inject;

/**
 * 从本地日志中分页读取网络请求日志, 页码从 0 开始
 */
public class NetWorkLogPresenter extends BasePresenter<NetWorkLogActivity> {

    /**
     * Fixed page size. A page returned with fewer than 20 entries can mark the end of the log.
     */
    private static final int PAGE_SIZE = 20;

    @Inject
    NetWorkLogSaver netWorkLogSaver;

    @Inject
    public NetWorkLogPresenter(IView view) {
        super(view);
    }

    /**
     * page is final because the anonymous task captures it and reads it on the background thread.
     */
    public void loadNetWorkLogs(final int page, PageCallback<NetWorkLog> callback) {
        runBackgroundTask(new BackgroudTask<PagedList<NetWorkLog>>() {
            @Override
            public IResult<PagedList<NetWorkLog>> doWork() {
                // The page is always wrapped in Result.success, so any read that returns normally
                // reaches the callback as success, including an empty page.
                return Result.success(netWorkLogSaver.getPage(page, PAGE_SIZE));
            }
        }, callback);
    }
}
