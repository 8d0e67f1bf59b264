/*
 * Wraps work into AsyncTask objects and posts them to one shared TaskScheduler, returning each
 * task so the caller keeps a handle. Every overload sets autoStart to false before posting. The
 * names and groups set here are what the scheduler receives, and cancel matches tasks by name.
 * ApiTask and SimpleTask each supply both the computation and its callback. The executeApi and
 * executeRequest variants instead wrap an HttpHelper call in a Callable and deliver the IResult
 * through an ApiCallback.
 */
package extra.i.component.helper;

import extra.i.common.http.IResult;
import extra.i.common.thread.task.AsyncTask;
import extra.i.common.thread.task.IGroup;
import extra.i.common.thread.task.TaskScheduler;
import extra.i.common.util.lang.Maps;
import extra.i.component.http.Api;
import extra.i.component.http.AxdHttpRequest;
import extra.i.component.thread.ApiCallback;
import extra.i.component.thread.ApiTask;
import extra.i.component.thread.SimpleTask;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 任务助手.
 */
public class TaskHelper {
    /**
     * Taken once from CDIHelper when the class loads; every method posts to or cancels on this
     * instance.
     */
    private static TaskScheduler scheduler = CDIHelper.getInstance().taskScheduler;

    /**
     * 撤销任务.
     */
    public static void cancel(String taskName) {
        // Delegates by name, so tasks posted by the overload that sets only a group cannot be
        // addressed this way.
        scheduler.cancel(taskName);
    }

    /**
     * 执行任务.
     */
    public static <T> AsyncTask<IResult<T>> execute(String group, String name, ApiTask<T> task) {
        // The ApiTask serves as the Callable, and its asTaskCallback adapter receives the IResult.
        AsyncTask<IResult<T>> t = AsyncTask.create(task, task.asTaskCallback())
                .setName(name)
                .setGroup(group)
                .setAutoStart(false);
        scheduler.post(t);
        return t;
    }

    /**
     * execute task.
     * @param taskGroupName task group name
     * @param task task
     * @param <T> IResult data type.
     * @return {@link AsyncTask}
     */
    public static <T> AsyncTask<IResult<T>> execute(String taskGroupName, ApiTask<T> task) {
        // Only a group is set here, no name.
        AsyncTask<IResult<T>> t = AsyncTask.create(task, task.asTaskCallback())
            .setGroup(taskGroupName)
            .setAutoStart(false);
        scheduler.post(t);
        return t;
    }

    /**
     * 执行任务.
     */
    public static <T> AsyncTask<IResult<T>> execute(String name, String group, Callable<T> compute,
            ApiCallback<T> listener) {
        // Argument order is name then group, the reverse of the other three-argument overloads;
        // the work and the listener are separate objects.
        AsyncTask task = AsyncTask.create(compute, listener.asTaskCallback())
                .setGroup(group)
                .setName(name)
                .setAutoStart(false);
        scheduler.post(task);
        return task;
    }

    /**
     * 执行任务.
     */
    public static <T> AsyncTask<T> execute(String group, String name, SimpleTask<T> task) {
        // The SimpleTask is passed twice, as the work and as its own callback.
        AsyncTask<T> t = AsyncTask.create(task, task)
                .setName(name)
                .setGroup(group)
                .setAutoStart(false);
        scheduler.post(t);
        return t;
    }

    /**
     * execute simple task.
     * @param name task name
     * @param task task
     * @param <T> listener data type
     * @return {@link AsyncTask}
     */
    public static <T> AsyncTask<T> execute(String name, SimpleTask<T> task) {
        // Only a name is set, no group.
        AsyncTask<T> t = AsyncTask.create(task, task)
                .setName(name)
                .setAutoStart(false);
        scheduler.post(t);
        return t;
    }

    /** Execute simple Api request with {@link Maps#cache}. */
    public static <T> AsyncTask<IResult<T>> executeApi(final Api api, ApiCallback<T> cb) {
        // The name is "execute " plus the API URL, so calls to the same API share a name. The
        // request sends Maps.cache rather than caller-supplied parameters, and no group is set.
        String taskName = "execute " + api.getUrl();
        AsyncTask task = AsyncTask.create(new Callable<IResult>() {
            @Override
            public IResult call() {
                return HttpHelper.execute(api, Maps.cache);
            }
        }, cb.asTaskCallback()).setName(taskName).setAutoStart(false);
        scheduler.post(task);
        return task;
    }

    /** Execute Api request. */
    public static <T> AsyncTask<IResult<T>> executeApi(IGroup mgr, final Api api,
            final Map<String, Object> params, ApiCallback<T> cb) {
        // Same naming as above, but this sends the caller's params and takes the group from
        // mgr.getGroupName(), so mgr must not be null.
        String taskName = "execute " + api.getUrl();
        AsyncTask task = AsyncTask.create(new Callable<IResult>() {
            @Override
            public IResult call() {
                return HttpHelper.execute(api, params);
            }
        }, cb.asTaskCallback()).setName(taskName).setGroup(mgr.getGroupName()).setAutoStart(false);
        scheduler.post(task);
        return task;
    }

    /** Execute axd request. */
    public static <T> AsyncTask<IResult<T>> executeRequest(IGroup mgr, final AxdHttpRequest request,
            ApiCallback<T> cb) {
        // Named from the request's API URL; the whole request object is run by
        // HttpHelper.executeRequest inside the task.
        String taskName = "execute " + request.getApi().getUrl();
        AsyncTask task = AsyncTask.create(new Callable<IResult>() {
            @Override
            public IResult call() {
                return HttpHelper.executeRequest(request);
            }
        }, cb.asTaskCallback()).setName(taskName).setGroup(mgr.getGroupName()).setAutoStart(false);
        scheduler.post(task);
        return task;
    }
}
