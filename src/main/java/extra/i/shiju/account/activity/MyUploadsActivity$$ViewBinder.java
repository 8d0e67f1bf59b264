/*
 * Binds the uploads screen's list, its two balance text views and its withdraw button to the
 * activity, and attaches the click listener that forwards to the activity's onClick. unbind clears
 * all four fields after the base class has done its own, so no view is kept once the activity is
 * torn down.
 */
package extra.i.shiju.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.shiju.R;

public class MyUploadsActivity$$ViewBinder<T extends MyUploadsActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One view variable is reused for each lookup; every id is required, so a layout that lacks
    // any of them stops the binding with the quoted field description in the error.
    view = (View) finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.pull_refresh_list, "field 'pullToRefreshListView'");
    view = (View) finder.findRequiredView(source, R.id.balance_total, "field 'totalTv'");
    target.totalTv = (TextView) finder.castView(view, R.id.balance_total, "field 'totalTv'");
    view = (View) finder.findRequiredView(source, R.id.cash_get, "field 'cashGetTv'");
    target.cashGetTv = (TextView) finder.castView(view, R.id.cash_get, "field 'cashGetTv'");
    // The description names both the field and the method because this view also receives the
    // click listener below.
    view = (View) finder.findRequiredView(source, R.id.get_cash_btn, "field 'getCashBtn' and method 'onClick'");
    target.getCashBtn = (Button) finder.castView(view, R.id.get_cash_btn, "field 'getCashBtn'");
    // The listener goes on the view that was looked up, which is the same object stored in
    // getCashBtn.
    view.setOnClickListener(new MyUploadsActivity$$ViewBinder$1(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.pullToRefreshListView = null;
    target.totalTv = null;
    target.cashGetTv = null;
    target.getCashBtn = null;
  }
}
