/*
 * Binds the clicks of the password-management screen. After the base binder runs, bind looks up
 * four required views in the source and gives each one a debounced listener that forwards to one
 * goto method of the target. findRequiredView fails when a view is absent, so the layout must
 * contain all four.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class PasswordManageActivity$$ViewBinder<T extends PasswordManageActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    ((View) finder.findRequiredView(source, 2131755196, "method 'gotoModifyPsdChange'"))
        .setOnClickListener(new PasswordManageActivity$$ViewBinder$1(this, target));
    ((View) finder.findRequiredView(source, 2131755197, "method 'gotoPayPasswordChange'"))
        .setOnClickListener(new PasswordManageActivity$$ViewBinder$2(this, target));
    ((View) finder.findRequiredView(source, 2131755198, "method 'gotoPayPsdSet'"))
        .setOnClickListener(new PasswordManageActivity$$ViewBinder$3(this, target));
    ((View) finder.findRequiredView(source, 2131755199, "method 'gotoSetEmail'"))
        .setOnClickListener(new PasswordManageActivity$$ViewBinder$4(this, target));
  }
  
  /**
   * Only the base class's unbind runs, because this binder stores no fields of its own that need
   * resetting.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);
  }
}
