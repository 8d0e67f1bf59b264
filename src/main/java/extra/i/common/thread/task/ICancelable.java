/*
 * A single cancel operation; AsyncTask implements it and TaskScheduler calls it.
 */
package extra.i.common.thread.task;

/**
 * 可取消的操作（任务、网络请求）。
 */
public interface ICancelable {

    void cancel();
}
