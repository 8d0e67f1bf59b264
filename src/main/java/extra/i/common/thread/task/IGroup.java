/*
 * Exposes one group name string, the same kind of key that AsyncTask.setGroup and
 * TaskScheduler.cancel use.
 */
package extra.i.common.thread.task;

/**
 * 任务组：页面以组名提交任务，离开时按组名一起取消。
 */
public interface IGroup {

    String getGroupName();
}
