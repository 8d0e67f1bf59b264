package extra.i.common.thread.task;

/**
 * 任务回调，全部在主线程调用：onStart，然后 onSuccess 或 onError，最后 onFinish；
 * 任务被取消时只调用 onCancel。
 */
public interface ITaskCallback<T> {

    void onStart();

    void onFinish();

    /**
     * The result is the callable's return value, cast unchecked; it may be null.
     */
    void onSuccess(T result);

    void onError(Throwable throwable);

    void onCancel();
}
