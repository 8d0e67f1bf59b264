/*
 * Loads one page of saved error logs in the background. loadErrorLogs gives runBackgroundTask a
 * task that reads the requested page, 20 entries long, from errorLogSaver and wraps it as a
 * successful result. The callback then receives that page. Page numbers start at 0, so the first
 * call passes 0.
 */
package extra.i.shiju.common.presenter;

import extra.i.common.http.IResult;
import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.db.entity.ErrorLog;
import extra.i.component.http.PagedList;
import extra.i.component.http.Result;
import extra.i.component.log.ErrorLogSaver;
import extra.i.component.thread.BackgroudTask;
import extra.i.component.thread.PageCallback;
import extra.i.shiju.common.activity.RuntimeLogActivity;

import javax.inject.Inject;

/**
 * 从本地日志中分页读取错误日志, 页码从 0 开始
 */
public class ErrorLogPresenter extends BasePresenter<RuntimeLogActivity> {

    /**
     * Fixed page size, so a caller can't ask for larger pages. A returned page shorter than 20 can
     * signal the last page.
     */
    private static final int PAGE_SIZE = 20;

    @Inject
    ErrorLogSaver errorLogSaver;

    @Inject
    public ErrorLogPresenter(IView view) {
        super(view);
    }

    /**
     * page is final because the anonymous task reads it later on another thread.
     */
    public void loadErrorLogs(final int page, PageCallback<ErrorLog> callback) {
        runBackgroundTask(new BackgroudTask<PagedList<ErrorLog>>() {
            @Override
            public IResult<PagedList<ErrorLog>> doWork() {
                // The page is always wrapped in Result.success, so any read that returns normally
                // reaches the callback as success, even an empty page.
                return Result.success(errorLogSaver.getPage(page, PAGE_SIZE));
            }
        }, callback);
    }
}
