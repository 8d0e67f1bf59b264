/*
 * Reads stored runtime log entries one page at a time for the runtime log screen. loadRuntimeLogs
 * hands a task to BasePresenter.runBackgroundTask, which runs the read and passes the paged result
 * to the given PageCallback. runtimeLogSaver must be injected before the first call.
 */
package extra.i.shiju.common.presenter;

import extra.i.common.http.IResult;
import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.component.db.entity.RuntimeLog;
import extra.i.component.http.PagedList;
import extra.i.component.http.Result;
import extra.i.component.log.RuntimeLogSaver;
import extra.i.component.thread.BackgroudTask;
import extra.i.component.thread.PageCallback;
import extra.i.shiju.common.activity.RuntimeLogActivity;

import javax.inject.Inject;

/**
 * 从本地日志中分页读取运行日志, 页码从 0 开始
 */
public class RuntimeLogPresenter extends BasePresenter<RuntimeLogActivity> {

    /**
     * The page size is fixed, so page 2 asks the saver for getPage(2, 20).
     */
    private static final int PAGE_SIZE = 20;

    @Inject
    RuntimeLogSaver runtimeLogSaver;

    @Inject
    public RuntimeLogPresenter(IView view) {
        super(view);
    }

    public void loadRuntimeLogs(final int page, PageCallback<RuntimeLog> callback) {
        runBackgroundTask(new BackgroudTask<PagedList<RuntimeLog>>() {
            @Override
            public IResult<PagedList<RuntimeLog>> doWork() {
                // The read is always wrapped as a success, and no error result is built here.
                return Result.success(runtimeLogSaver.getPage(page, PAGE_SIZE));
            }
        }, callback);
    }
}
