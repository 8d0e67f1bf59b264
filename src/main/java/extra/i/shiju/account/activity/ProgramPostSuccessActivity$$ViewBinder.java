/*
 * Binds ProgramPostSuccessActivity's cash, scrollView and showTv fields to their layout views
 * after the base binder runs, and clears them in unbind. Each lookup is required, so a missing id
 * fails during bind.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import butterknife.ButterKnife.Finder;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class ProgramPostSuccessActivity$$ViewBinder<T extends ProgramPostSuccessActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.cash = finder.castView(finder.findRequiredView(source, R.id.cash, "field 'cash'"), R.id.cash, "field 'cash'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'"), R.id.scrollview, "field 'scrollView'");
    target.showTv = finder.castView(finder.findRequiredView(source, R.id.show_info, "field 'showTv'"), R.id.show_info, "field 'showTv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.cash = null;
    target.scrollView = null;
    target.showTv = null;
  }
}
