/*
 * Page activity base that binds a pull-to-refresh list and an above view from its layout.
 */
package extra.i.component.base;

import extra.i.component.R;
import butterknife.Bind;

import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;

public abstract class PageBaseActivity extends TempBaseActivity {

  @Bind(R.id.pullToRefreshListView) protected PullToRefreshListView pullToRefreshListView;
  /**
   * This field hides the parent's aboveView, and each binder fills one of the two.
   */
  @Bind(R.id.aboveView) protected AboveView aboveView;

}
