/*
 * Binds the pullToRefresh view from the layout into the activity's pullToRefreshListView field
 * after the parent binder has run, and nulls that field on unbind.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;
import extra.i.shiju.R;

public class WithdrawAccountActivity$$ViewBinder<T extends WithdrawAccountActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // findRequiredView fails with the quoted field name if the layout has no pullToRefresh id.
    target.pullToRefreshListView = finder.castView((View) finder.findRequiredView(source, R.id.pullToRefresh, "field 'pullToRefreshListView'"), R.id.pullToRefresh, "field 'pullToRefreshListView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pullToRefreshListView = null;
  }
}
