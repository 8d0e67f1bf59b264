/*
 * Widget contract: a layout id, where -1 skips inflation, and a callback after inflation.
 */
package extra.i.component.base;

import android.view.View;

/**
 * 自定义组件
 */
public interface IWidgetView {
  int getLayoutId();

  void onInflated(View view);

}
