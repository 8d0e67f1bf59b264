/*
 * Runs API requests synchronously through the shared HttpScheduler and tags each one with the
 * group name of the foreground BaseActivity, so that cancel(pageName) can drop every request that
 * page started.
 */
package extra.i.component.helper;

import android.app.Activity;

import extra.i.common.http.HttpScheduler;
import extra.i.common.http.ICall;
import extra.i.common.http.IResult;
import extra.i.component.base.BaseActivity;
import extra.i.component.http.Api;
import extra.i.component.http.AxdHttpRequest;

/**
 * http 请求助手，请求按当前页面登记，页面销毁时取消.
 */
public class HttpHelper {
    /**
     * Read once at class initialization, so CDIHelper must already hold the injected scheduler
     * when HttpHelper is first used.
     */
    private static HttpScheduler scheduler = CDIHelper.getInstance().httpScheduler;

    /** 以params为请求体执行api. */
    public static IResult execute(Api api, Object params) {
        return executeRequest(api.builder().setBody(params).build());
    }

    /** 执行请求（同步，须在后台线程调用）. */
    public static IResult executeRequest(AxdHttpRequest request) {
        ICall call = scheduler.createCall(request);
        Activity top = ActivityHelper.peek();
        // The page is null when the top activity is not a BaseActivity, and such requests belong
        // to no page group.
        String page = top instanceof BaseActivity ? ((BaseActivity) top).getGroupName() : null;
        // Appending System.nanoTime() gives two calls to one URL distinct keys, for example
        // "…/list#1200" and "…/list#1850".
        return scheduler.execute(call, page, request.getApi().getUrl() + "#" + System.nanoTime());
    }

    /** 取消页面的所有请求. */
    public static void cancel(String pageName) {
        scheduler.cancel(pageName);
    }
}
