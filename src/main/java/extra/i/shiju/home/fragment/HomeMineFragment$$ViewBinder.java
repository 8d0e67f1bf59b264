/*
 * Wires four views in the fragment's layout to goAdvise, goLisence, goLaw and goAbout, each
 * through its own debouncing listener. findRequiredView puts the quoted description into the error
 * it raises when a view is absent, so a layout that lacks any of these ids fails at bind time
 * rather than on click.
 */
package extra.i.shiju.home.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class HomeMineFragment$$ViewBinder<T extends HomeMineFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup, and each listener is attached before the
    // variable is reassigned.
    View view;
    view = (View) finder.findRequiredView(source, 2131755939, "method 'goAdvise'");
    view.setOnClickListener(new HomeMineFragment$$ViewBinder$1(this, target));
    view = (View) finder.findRequiredView(source, 2131755940, "method 'goLisence'");
    view.setOnClickListener(new HomeMineFragment$$ViewBinder$2(this, target));
    view = (View) finder.findRequiredView(source, 2131755941, "method 'goLaw'");
    view.setOnClickListener(new HomeMineFragment$$ViewBinder$3(this, target));
    view = (View) finder.findRequiredView(source, 2131755942, "method 'goAbout'");
    view.setOnClickListener(new HomeMineFragment$$ViewBinder$4(this, target));
  }

  /**
   * Nothing needs releasing here because bind stores no view fields on target.
   */
  @Override public void unbind(T target) { }
}
