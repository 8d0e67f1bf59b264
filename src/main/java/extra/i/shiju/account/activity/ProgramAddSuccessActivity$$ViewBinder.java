/*
 * Binds the required scroll view into ProgramAddSuccessActivity.scrollView after the base binding,
 * and on unbind nulls that field after the base unbind so the activity no longer holds the view.
 */
package extra.i.shiju.account.activity;

import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class ProgramAddSuccessActivity$$ViewBinder<T extends ProgramAddSuccessActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131755556, "field 'scrollView'");
    // castView casts the found view to the field's type, ScrollView.
    target.scrollView = finder.castView(view, 2131755556, "field 'scrollView'");
  }
  @Override public void unbind(T target) {
    super.unbind(target);
    target.scrollView = null;
  }
}
