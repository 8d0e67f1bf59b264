/*
 * Binds KaiPiaoActivity's form views with ButterKnife after the base binder has run: five text
 * inputs, the zhuTiTv text view and the scroll view. Only zhuTiTv gets a click listener, and it
 * routes to the activity's onClick. unbind sets the same seven fields to null after the base
 * unbind.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class KaiPiaoActivity$$ViewBinder<T extends KaiPiaoActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if an id is absent, so the layout must contain all seven ids;
    // castView then casts each view to the field's declared type, for example EditText for
    // companyName.
    target.companyName = finder.castView((View) finder.findRequiredView(source, R.id.companyName, "field 'companyName'"), R.id.companyName, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.zhuTiTv, "field 'zhuTiTv' and method 'onClick'");
    target.zhuTiTv = finder.castView(view, R.id.zhuTiTv, "field 'zhuTiTv'");
    view.setOnClickListener(new KaiPiaoActivity$$ViewBinder$1(this, target));
    target.receiveName = finder.castView((View) finder.findRequiredView(source, R.id.receiveName, "field 'receiveName'"), R.id.receiveName, "field 'receiveName'");
    target.tel = finder.castView((View) finder.findRequiredView(source, R.id.tel, "field 'tel'"), R.id.tel, "field 'tel'");
    target.address = finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    target.mailCode = finder.castView((View) finder.findRequiredView(source, R.id.mailCode, "field 'mailCode'"), R.id.mailCode, "field 'mailCode'");
    target.scollview = finder.castView((View) finder.findRequiredView(source, R.id.scollview, "field 'scollview'"), R.id.scollview, "field 'scollview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.companyName = null;
    target.zhuTiTv = null;
    target.receiveName = null;
    target.tel = null;
    target.address = null;
    target.mailCode = null;
    target.scollview = null;
  }
}
