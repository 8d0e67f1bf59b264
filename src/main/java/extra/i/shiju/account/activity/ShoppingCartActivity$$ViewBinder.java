/*
 * Binds ShoppingCartActivity's list, select-all checkbox, pay button and total text to their views
 * and wires up the click listeners. bind runs the base binding first, then looks up each required
 * view by id and casts it into its target field. selectAll and payBtn get listeners that forward
 * to the activity's onClick. unbind clears the same four fields after the base unbind.
 */
package extra.i.shiju.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import extra.i.component.base.TempBaseActivity$$ViewBinder;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;

public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity> extends TempBaseActivity$$ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView throws if the id isn't in the layout, using the given description in
        // its message.
        View view = (View) finder.findRequiredView(source, 2131755042, "field 'pullToRefreshListView'");
        target.pullToRefreshListView = (PullToRefreshListView) finder.castView(view, 2131755042, "field 'pullToRefreshListView'");
        view = (View) finder.findRequiredView(source, 2131755418, "field 'selectAll' and method 'onClick'");
        target.selectAll = (CheckBox) finder.castView(view, 2131755418, "field 'selectAll'");
        view.setOnClickListener(new SelectAllClickListener(this, target));
        view = (View) finder.findRequiredView(source, 2131755420, "field 'payBtn' and method 'onClick'");
        target.payBtn = (Button) finder.castView(view, 2131755420, "field 'payBtn'");
        view.setOnClickListener(new PayClickListener(this, target));
        view = (View) finder.findRequiredView(source, 2131755263, "field 'totalTv'");
        target.totalTv = (TextView) finder.castView(view, 2131755263, "field 'totalTv'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.pullToRefreshListView = null;
        target.selectAll = null;
        target.payBtn = null;
        target.totalTv = null;
    }
}
