/*
 * Connects the invoice order screen's fields to the views in its layout and routes taps to its
 * onClick method. bind runs the parent binder first. It then looks up each required view by id,
 * casts it to the field's type and stores it on the target. The select-all box and the pay button
 * both forward to the same onClick, which tells them apart by view id. unbind clears the same four
 * fields after the parent's unbind.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class MyNoPiaoOrdersActivity$$ViewBinder<T extends extra.i.shiju.account.activity.MyNoPiaoOrdersActivity> extends extra.i.component.base.TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131755042, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = (extra.i.component.ui.pullrefresh.PullToRefreshListView) finder.castView(view, 2131755042, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, 2131755418, "field 'selectAll' and method 'onClick'");
    target.selectAll = (android.widget.CheckBox) finder.castView(view, 2131755418, "field 'selectAll'");
    // DebouncingOnClickListener is a Butter Knife class that drops a tap arriving too soon after
    // one it has just handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131755420, "field 'payBtn' and method 'onClick'");
    target.payBtn = (android.widget.Button) finder.castView(view, 2131755420, "field 'payBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131755263, "field 'totalTv'");
    target.totalTv = (android.widget.TextView) finder.castView(view, 2131755263, "field 'totalTv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.pullToRefreshListView = null;
    target.selectAll = null;
    target.payBtn = null;
    target.totalTv = null;
  }
}
