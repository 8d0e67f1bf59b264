/*
 * A lazily created singleton that runs AsyncTasks on a cached thread pool and keeps grouped tasks
 * in a map from group name to task list. post registers the task and runs onStart on the main
 * thread. It then runs the callable on a worker, and back on the main thread it unregisters the
 * task and runs the delivery the task built. The instance lock guards the map.
 */
package extra.i.common.thread.task;

import extra.i.common.helper.LogHelper;
import extra.i.common.helper.ThreadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务调度：在线程池中执行 AsyncTask，回调交给主线程；有组名的任务可按组取消。
 */
public class TaskScheduler {

    private static TaskScheduler instance;

    /**
     * With a cached pool, each post reuses an idle thread or gets a new one, and nothing caps how
     * many tasks run at once.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final Map<String, List<AsyncTask<?>>> groups = new HashMap<String, List<AsyncTask<?>>>();

    public synchronized static TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    /**
     * onStart runs at once when posted from the main thread, otherwise it is posted there first.
     */
    public void post(final AsyncTask<?> task) {
        LogHelper.getTaskLogger().debug("post task name=%s group=%s", task.getName(), task.getGroup());
        add(task);
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                task.start();
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Runnable delivery = task.execute();
                ThreadHelper.postOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // Unregistering before delivery means a cancel made from inside a callback
                        // no longer finds this task in its group.
                        remove(task);
                        delivery.run();
                    }
                });
            }
        });
    }

    /**
     * Cancels every task of the group that has not delivered yet.
     */
    public void cancel(String group) {
        List<AsyncTask<?>> tasks;
        synchronized (this) {
            // Taking the whole list out means tasks posted later under this name start a fresh
            // list. Cancelling after the lock is released keeps onCancel, which may run
            // synchronously on the main thread, from running while the lock is held.
            tasks = groups.remove(group);
        }
        if (tasks != null) {
            LogHelper.getTaskLogger().debug("cancel group=%s tasks=%d", group, tasks.size());
            for (AsyncTask<?> task : tasks) {
                task.cancel();
            }
        }
    }

    private synchronized void add(AsyncTask<?> task) {
        if (task.getGroup() != null) {
            List<AsyncTask<?>> tasks = groups.get(task.getGroup());
            if (tasks == null) {
                tasks = new ArrayList<AsyncTask<?>>();
                groups.put(task.getGroup(), tasks);
            }
            tasks.add(task);
        }
    }

    private synchronized void remove(AsyncTask<?> task) {
        List<AsyncTask<?>> tasks = groups.get(task.getGroup());
        if (tasks != null) {
            tasks.remove(task);
            if (tasks.isEmpty()) {
                groups.remove(task.getGroup());
            }
        }
    }
}
