/*
 * Base presenter that ties view logic to a host activity and a task group, both injected. It
 * registers with its view on construction. The view then drives restoreState, which restores
 * Icepick fields and calls onCreate and onRestoreState, along with saveState, onStop, onDestroy
 * and onActivityResult. Work goes through TaskHelper under the group's name, and when no task name
 * is given it is taken from a calling stack frame.
 */
package extra.i.component.base;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import extra.i.common.exception.ViewNotBindException;
import extra.i.common.thread.task.IGroup;
import extra.i.component.constants.Logs;
import extra.i.component.helper.TaskHelper;
import extra.i.component.http.Api;
import extra.i.component.http.AxdHttpRequest;
import extra.i.component.thread.ApiCallback;
import extra.i.component.thread.ApiTask;
import extra.i.component.thread.BackgroudTask;
import extra.i.component.thread.SimpleTask;

import icepick.Icepick;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

/**
 * 渲染逻辑中介对象基类
 */
public abstract class BasePresenter<T extends IView> implements View.OnClickListener {

  /**
   * Set by BasePresenter_MembersInjector, which is why the field is package-private. It is null
   * until injection, and every method that reaches the activity needs it.
   */
  @Inject BaseActivity baseActivity;

  /**
   * 视图渲染对象
   */
  private T view;

   /**
    * Its group name labels every task this presenter runs. Each execute, run and send method
    * dereferences it, so it must be injected first.
    */
   @Inject IGroup group;

  /**
   * Casts the view to T without a check and registers this presenter with it, so that view can
   * later drive its lifecycle calls.
   */
  public BasePresenter(IView view) {
    this.view = (T) view;
    view.addPresenter(this);
  }

  @Override
  public void onClick(View v) {
  }

  final protected void restoreState(Bundle state, Bundle arguments) {

    // 恢复保存的状态
    Icepick.restoreInstanceState(this, state);

    // onCreate never receives null: missing arguments become an empty Bundle. It runs after
    // Icepick has restored the fields.
    onCreate(arguments == null ? new Bundle() : arguments);
    onRestoreState(state);
    if (group == null) {
      Logs.defaultsScheduler.error("error");
    }
  }

  final protected void dispatchDestroy() {
    onDestroy();
  }

  final protected void dispatchStop() {
    onStop();
  }

  protected final void saveState(Bundle outState) {
    Logs.defaultsScheduler.debug("outState=" + outState.toString());
    Icepick.saveInstanceState(this, outState);
    Logs.defaultsScheduler.debug("outState=" + outState.toString());
  }

  /**
   * 创建presenter时调用
   */
  protected void onCreate(Bundle arguments) {
  }

  protected void onRestoreState(Bundle state) {
  }

  protected void onDestroy() {
  }

  protected void onStop() {
  }

  /**
   * Activity返回结果时调用
   */
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {

  }

  public T getView() {

    if (view == null) throw new ViewNotBindException();
    return view;
  }

  /**
   * 构建任务名称
   */
  private String buildTaskName(StackTraceElement[] stackTrace, int pos) {

    String packageName = getClass().getPackage().getName();
    // No separator is added. Package a.b with method load gives "a.bload", and a stack with too
    // few frames gives "a.btask-" plus the current millis.
    return stackTrace == null || stackTrace.length <= pos ? (packageName + "task-" + System.currentTimeMillis()) : (packageName + stackTrace[pos].getMethodName());
  }

  protected <T> void executeTask(String name, SimpleTask<T> task) {
    TaskHelper.execute(group.getGroupName(), name, task);
  }

  protected <T> void executeApiTask(ApiTask<T> task) {
    // Unlike runApiTask, this does not attach the activity as the task's loading indicator.
    executeNamedApiTask(buildTaskName(Thread.currentThread().getStackTrace(), 3), task);
  }

  /**
   * @deprecated
   */
  @Deprecated
  protected <T> void executeNamedApiTask(String name, ApiTask<T> task) {
    TaskHelper.execute(group.getGroupName(), name, task);
  }

  /**
   * 执行网络请求任务
   * 默认的名称为{当前Presenter包名}+{调用执行  runApiTask 的方法}名称
   *
   * @param task 任务
   */
  protected <T> void runApiTask(ApiTask<T> task) {
    runNamedApiTask(buildTaskName(Thread.currentThread().getStackTrace(), 3), task);
  }

  /**
   * 后台执行任务
   */
  protected <T> void runBackgroundTask(final BackgroudTask<T> task, ApiCallback<T> callback) {
    TaskHelper.execute(buildTaskName(Thread.currentThread().getStackTrace(), 3), group.getGroupName(), task, callback);
  }

  /**
   * 执行网络请求任务
   *
   * @param name 任务名
   * @param task 任务
   * @deprecated
   */
  @Deprecated
  protected <T> void runNamedApiTask(String name, ApiTask<T> task) {
    // The activity becomes the task's loading UI before the task is queued. A null task is still
    // handed to TaskHelper.
    if (task != null) task.setLoading(baseActivity);
    TaskHelper.execute(group.getGroupName(), name, task);
  }

  public <T> void sendRequest(AxdHttpRequest request, ApiCallback<T> callback) {
    TaskHelper.executeRequest(group, request, callback);
  }

  public <T> void sendApi(Api api, ApiCallback<T> callback) {
    // Passes null params, so this behaves like sendApiWithParams without parameters.
    TaskHelper.executeApi(group, api, null, callback);
  }

  public <T> void sendApiWithParams(Api api, Map<String, Object> params, ApiCallback<T> callback) {
    TaskHelper.executeApi(group, api, params, callback);
  }

  public String getString(int id, Object... params) {
    return getContext().getString(id, params);
  }

  protected Context getContext() {
    return this.baseActivity;
  }

  public BaseActivity getActivity() {
    return baseActivity;
  }

  protected ILoading getLoading() {
    return baseActivity;
  }

  protected Intent getIntent() {
    return this.baseActivity.getIntent();
  }

  protected ContentResolver getContentResolver() {
    return this.baseActivity.getContentResolver();
  }

  protected void startActivity(Intent intent) {
    baseActivity.startActivity(intent);
  }

  protected void startActivityForResult(Intent intent, int requestCode) {
    baseActivity.startActivityForResult(intent, requestCode);
  }

  public void finish() {
    baseActivity.finish();
  }

  protected void setBackVisible(boolean b) {
    this.baseActivity.setTransitionEnabled(b);
  }

  public File getCacheDir() {
    // getExternalCacheDir can return null when shared storage is unavailable.
    return baseActivity.getExternalCacheDir();
  }

  public FragmentManager getFragmentManager() {
    return baseActivity.getSupportFragmentManager();

  }
}
