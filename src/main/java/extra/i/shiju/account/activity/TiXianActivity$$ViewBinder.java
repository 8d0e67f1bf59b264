/*
 * Binds TiXianActivity's ten view fields through ButterKnife's Finder and attaches click listeners
 * to three of them, and unbind clears those same fields. The Alipay and bank-card rows both route
 * to onClick(View). The bank text routes to onClick(). The base binder runs first in both
 * directions.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class TiXianActivity$$ViewBinder<T extends TiXianActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Lets the base binder bind its own fields first, so this class handles only the fields
    // declared in TiXianActivity.
    super.bind(finder, target, source);

    View view;
    // Every lookup here is required, so ButterKnife raises an error when the id is absent, and the
    // quoted description names the field in that error. castView then casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, 2131755561, "field 'cash'");
    target.cash = finder.castView(view, 2131755561, "field 'cash'");
    view = finder.findRequiredView(source, 2131755268, "field 'payAliSelect'");
    target.payAliSelect = finder.castView(view, 2131755268, "field 'payAliSelect'");
    // This view gets both the field and a debounced listener, which is why the description
    // mentions the method too.
    view = finder.findRequiredView(source, 2131755267, "field 'payAliLyt' and method 'onClick'");
    target.payAliLyt = finder.castView(view, 2131755267, "field 'payAliLyt'");
    ((View) view).setOnClickListener(
      new TiXianActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, 2131755674, "field 'payCardSelect'");
    target.payCardSelect = finder.castView(view, 2131755674, "field 'payCardSelect'");
    view = finder.findRequiredView(source, 2131755673, "field 'payCardLyt' and method 'onClick'");
    target.payCardLyt = finder.castView(view, 2131755673, "field 'payCardLyt'");
    ((View) view).setOnClickListener(
      new TiXianActivity$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, 2131755209, "field 'name'");
    target.name = finder.castView(view, 2131755209, "field 'name'");
    view = finder.findRequiredView(source, 2131755675, "field 'account'");
    target.account = finder.castView(view, 2131755675, "field 'account'");
    view = finder.findRequiredView(source, 2131755297, "field 'scollview'");
    target.scollview = finder.castView(view, 2131755297, "field 'scollview'");
    // A tap on the bank text goes to the no-argument onClick, which shows the cached bank list or
    // fetches it.
    view = finder.findRequiredView(source, 2131755677, "field 'bankTv' and method 'onClick'");
    target.bankTv = finder.castView(view, 2131755677, "field 'bankTv'");
    ((View) view).setOnClickListener(
      new TiXianActivity$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, 2131755676, "field 'bankLyt'");
    target.bankLyt = finder.castView(view, 2131755676, "field 'bankLyt'");
  }

  @Override public void unbind(T target) {
    // The superclass clears the base fields, so only this class's ten fields are nulled below.
    super.unbind(target);

    target.cash = null;
    target.payAliSelect = null;
    target.payAliLyt = null;
    target.payCardSelect = null;
    target.payCardLyt = null;
    target.name = null;
    target.account = null;
    target.scollview = null;
    target.bankTv = null;
    target.bankLyt = null;
  }
}
