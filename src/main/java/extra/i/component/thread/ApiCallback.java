/*
 * Turns a task's outcome into API callbacks. asTaskCallback maps scheduler events to onStart,
 * onFinish and onResult; onResult routes to onSuccess or onFailure, and the default onFailure
 * passes to onError, which toasts the message. Subclasses override onSuccess and, when needed,
 * onFailure, and an optional ILoading is shown at start and hidden at finish.
 */
package extra.i.component.thread;

import android.text.TextUtils;

import extra.i.common.http.IResult;
import extra.i.common.thread.task.ITaskCallback;
import extra.i.component.base.ILoading;
import extra.i.component.helper.ToastHelper;
import extra.i.component.http.Result;

/**
 * 接口请求回调：onResult 按结果分发到 onSuccess 或 onFailure，onFailure 默认交给 onError 提示错误信息.
 * 开始时显示loading，结束时隐藏.
 */
public class ApiCallback<T> {

    /**
     * Null means no loading indicator; set through the constructor or setLoading.
     */
    private ILoading loading;

    public ApiCallback() {
    }

    public ApiCallback(ILoading loading) {
        this.loading = loading;
    }

    public ApiCallback<T> setLoading(ILoading loading) {
        // Returns this so it can be chained after construction.
        this.loading = loading;
        return this;
    }

    public void onStart() {
        if (loading != null) {
            loading.showLoading();
        }
    }

    public void onFinish() {
        if (loading != null) {
            loading.hideLoading();
        }
    }

    /**
     * 收到结果，成功交给onSuccess，失败交给onFailure.
     */
    public void onResult(IResult<T> result) {
        // A null result counts as failure; onFailure and onError then receive null, and onError
        // shows nothing.
        if (result != null && result.isSuccess()) {
            onSuccess(result);
        } else {
            // Raw cast: a failure is handed over as IResult<String> whatever T is, since the
            // default handling reads only its error message.
            onFailure((IResult) result);
        }
    }

    public void onSuccess(IResult<T> result) {
    }

    /**
     * 接口返回失败.
     */
    public void onFailure(IResult<String> result) {
        onError(result);
    }

    /**
     * 错误：提示错误信息.
     */
    public void onError(IResult<String> result) {
        // A missing or empty message produces no toast.
        if (result != null && !TextUtils.isEmpty(result.getErrorMessage())) {
            ToastHelper.showToast(result.getErrorMessage());
        }
    }

    /**
     * 供任务调度使用的回调，任务结果经 onResult 分发.
     */
    public ITaskCallback<IResult<T>> asTaskCallback() {
        return new ITaskCallback<IResult<T>>() {
            @Override
            public void onStart() {
                ApiCallback.this.onStart();
            }

            @Override
            public void onFinish() {
                ApiCallback.this.onFinish();
            }

            @Override
            public void onSuccess(IResult<T> result) {
                // A null payload from the task becomes error "-2" and goes through onResult, which
                // routes it to onFailure.
                onResult(result == null ? Result.error("-2", "服务器数据返回异常") : result);
            }

            @Override
            public void onError(Throwable throwable) {
                // Exceptions skip onResult and go straight to onFailure with code "-1"; the
                // throwable itself is not passed on.
                onFailure(Result.error("-1", "网络异常"));
            }

            @Override
            public void onCancel() {
            }
        };
    }
}
