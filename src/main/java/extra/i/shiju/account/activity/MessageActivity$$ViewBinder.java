/*
 * Binds the two views of the message list screen by id after the parent binder has bound its own
 * views, and unbind clears both references after the parent unbinds.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.shiju.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> extends TempBaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // findRequiredView throws when the layout has no view with this id, so the layout and this
    // field must change together.
    target.pullToRefreshListView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.listView2, "field 'pullToRefreshListView'"), R.id.listView2, "field 'pullToRefreshListView'");
    target.aboveView = (AboveView) finder.castView((View) finder.findRequiredView(source, R.id.a_v, "field 'aboveView'"), R.id.a_v, "field 'aboveView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pullToRefreshListView = null;
    target.aboveView = null;
  }
}
