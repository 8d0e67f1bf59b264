/*
 * Contract for a fragment that is itself a task group and exposes its host activity and view
 * delegate.
 */
package extra.i.component.base;

import android.app.Activity;

import extra.i.common.thread.task.IGroup;

/**
 * 定义了一个Fragment 所应该持有的组件
 */
public interface IFragment extends IGroup{
  Activity getHostActivity();
  /**
   * @return fragment 对应的ViewDelegate
   */
  BaseViewDelegate getViewDelegate();
}
