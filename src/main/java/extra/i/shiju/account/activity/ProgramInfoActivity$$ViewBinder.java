/*
 * Wires ProgramInfoActivity's annotated view fields to the inflated layout and routes taps on the
 * buy and cart buttons to the activity's onClick. bind runs the base binder first, then looks up
 * each view by id, casts it to the field's type and assigns it. unbind clears the same fields
 * again.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class ProgramInfoActivity$$ViewBinder<T extends ProgramInfoActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // findRequiredView fails with an error naming the field when the id is absent, so a layout
    // lacking any of these ids fails at bind time rather than on first use.
    target.infoContent = finder.castView(finder.findRequiredView(source, R.id.info_content, "field 'infoContent'"), R.id.info_content, "field 'infoContent'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    // Both buttons share target.onClick, which tells them apart by view id; the debouncing
    // listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cart, "field 'btnCart' and method 'onClick'");
    target.btnCart = finder.castView(view, R.id.btn_cart, "field 'btnCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.notBuySv = finder.castView(finder.findRequiredView(source, R.id.projectinfo_notbuying_scrollview, "field 'notBuySv'"), R.id.projectinfo_notbuying_scrollview, "field 'notBuySv'");
    target.areaNotBuyBottom = finder.castView(finder.findRequiredView(source, R.id.area_notbuying_bottom, "field 'areaNotBuyBottom'"), R.id.area_notbuying_bottom, "field 'areaNotBuyBottom'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.infoContent = null;
    target.btnBuy = null;
    target.btnCart = null;
    target.notBuySv = null;
    target.areaNotBuyBottom = null;
  }
}
