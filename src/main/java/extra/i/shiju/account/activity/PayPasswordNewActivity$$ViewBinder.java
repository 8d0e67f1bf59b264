/*
 * Binds the confirm button of the new pay-password screen: after the base binder runs, bind
 * requires one view from the source and attaches a debounced listener that calls checkTwoPwd;
 * binding fails if the layout lacks that view.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class PayPasswordNewActivity$$ViewBinder<T extends PayPasswordNewActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    ((View) finder.findRequiredView(source, 2131755429, "method 'checkTwoPwd'"))
        .setOnClickListener(new PayPasswordNewActivity$$ViewBinder$1(this, target));
  }
  
  @Override
  public void unbind(T target) {
    super.unbind(target);
  }
}
