/*
 * Looks up the error log screen's two required views in the source and assigns them, cast to their
 * field types, onto the activity after the parent binder has bound its own fields. unbind later
 * clears them again.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class ErrorLogActivity$$ViewBinder<T extends ErrorLogActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131755042, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, 2131755042, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, 2131755010, "field 'aboveView'");
    target.aboveView = finder.castView(view, 2131755010, "field 'aboveView'");
  }

  /**
   * The parent's fields are cleared first, then these two are nulled, so the activity stops
   * holding these views after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.pullToRefreshListView = null;
    target.aboveView = null;
  }
}
