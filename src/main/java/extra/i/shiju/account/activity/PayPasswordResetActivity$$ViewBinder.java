/*
 * Connects the submit view's click to PayPasswordResetActivity.checkSmg after the base binder has
 * run. The click goes through a debouncing listener, so rapid repeated taps do not each start a
 * check.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class PayPasswordResetActivity$$ViewBinder<T extends PayPasswordResetActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws when the layout has no view with this id, so the activity cannot
    // open without checkSmg being wired.
    view = finder.findRequiredView(source, 2131755172, "method 'checkSmg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.checkSmg();
        }
      });
  }
  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
