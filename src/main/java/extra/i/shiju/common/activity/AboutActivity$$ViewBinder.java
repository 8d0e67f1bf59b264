/*
 * Binds AboutActivity's views after the parent binder has run. It stores the version_info TextView
 * in mVersion and attaches debounced listeners that call appShare and aboutWelcome. unbind clears
 * mVersion so the activity keeps no stale view reference.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;
import extra.i.shiju.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds first, so inherited fields are set before these lookups.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description when the layout lacks the id, so a missing view
    // shows up at bind time.
    view = finder.findRequiredView(source, R.id.version_info, "field 'mVersion'");
    target.mVersion = finder.castView(view, R.id.version_info, "field 'mVersion'");
    // The clickable views are not kept in fields; each one only receives its listener.
    view = finder.findRequiredView(source, R.id.share_btn, "method 'appShare'");
    view.setOnClickListener(new AboutActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.about_welcome, "method 'aboutWelcome'");
    view.setOnClickListener(new AboutActivity$$ViewBinder$2(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mVersion = null;
  }
}
