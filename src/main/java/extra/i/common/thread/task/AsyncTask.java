package extra.i.common.thread.task;

import extra.i.common.helper.ThreadHelper;

import java.util.concurrent.Callable;

/**
 * 后台任务：callable 在工作线程执行，结果交给主线程上的 callback。
 */
public class AsyncTask<T> implements ICancelable {

    private final Callable<?> callable;

    private final ITaskCallback<T> callback;

    private String name;

    private String group;

    /**
     * Volatile because cancel and the main-thread delivery read and write these flags from
     * different threads than execute.
     */
    private volatile boolean canceled;

    private volatile boolean finished;

    private AsyncTask(Callable<?> callable, ITaskCallback<T> callback) {
        this.callable = callable;
        this.callback = callback;
    }

    /**
     * The callable's result is handed to the callback unchecked, so the callable must produce the
     * callback's type (ApiTask and SimpleTask are both).
     */
    public static <T> AsyncTask<T> create(Callable<?> callable, ITaskCallback<T> callback) {
        return new AsyncTask<T>(callable, callback);
    }

    public AsyncTask<T> setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Tasks without a group cannot be cancelled through TaskScheduler.cancel.
     */
    public AsyncTask<T> setGroup(String group) {
        this.group = group;
        return this;
    }

    /**
     * Callers pass false and post the task themselves.
     */
    public AsyncTask<T> setAutoStart(boolean autoStart) {
        return this;
    }

    public String getName() {
        return name;
    }

    public String getGroup() {
        return group;
    }

    /**
     * After cancel only onCancel is delivered; the callable itself is not interrupted.
     */
    @Override
    public void cancel() {
        if (!canceled && !finished) {
            canceled = true;
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onCancel();
                }
            });
        }
    }

    /**
     * TaskScheduler calls this on the main thread.
     */
    final void start() {
        callback.onStart();
    }

    /**
     * Runs on a worker thread; returns the delivery to post on the main thread.
     */
    final Runnable execute() {
        Object result = null;
        Throwable error = null;
        // A task cancelled before its worker starts never runs the callable.
        if (!canceled) {
            try {
                result = callable.call();
            } catch (Throwable e) {
                error = e;
            }
        }
        final Object r = result;
        final Throwable e = error;
        return new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                // Checked again on the main thread because cancel may arrive while the callable
                // runs; the result is then dropped.
                if (canceled) {
                    return;
                }
                // Set before the callbacks so a cancel from inside onSuccess or onError is ignored
                // and onCancel never follows them.
                finished = true;
                if (e == null) {
                    callback.onSuccess((T) r);
                } else {
                    callback.onError(e);
                }
                callback.onFinish();
            }
        };
    }
}
