/*
 * Fills JenkinsBuildActivity's four TextView fields from the view source and attaches two click
 * listeners, then clears those fields on unbind. bind runs the parent binder first so inherited
 * views are set before this class's own. findRequiredView fails with the quoted field or method
 * name when a view is absent, and castView converts the view to the field's type. Taps on the two
 * click targets are routed through the $1 and $2 listeners to chooseTime and updateNow.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class JenkinsBuildActivity$$ViewBinder<T extends JenkinsBuildActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.mCheckTime = finder.castView((View) finder.findRequiredView(source, 2131755404, "field 'mCheckTime'"), 2131755404, "field 'mCheckTime'");
    target.mLocalVersion = finder.castView((View) finder.findRequiredView(source, 2131755405, "field 'mLocalVersion'"), 2131755405, "field 'mLocalVersion'");
    target.mServerVersion = finder.castView((View) finder.findRequiredView(source, 2131755406, "field 'mServerVersion'"), 2131755406, "field 'mServerVersion'");
    target.mBuildTime = finder.castView((View) finder.findRequiredView(source, 2131755407, "field 'mBuildTime'"), 2131755407, "field 'mBuildTime'");
    ((View) finder.findRequiredView(source, 2131755403, "method 'chooseTime'")).setOnClickListener(new JenkinsBuildActivity$$ViewBinder$1
    (    this, target));
    ((View) finder.findRequiredView(source, 2131755408, "method 'updateNow'")).setOnClickListener(new JenkinsBuildActivity$$ViewBinder$2
    (    this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are nulled here. The click listeners stay attached to their views.
    super.unbind(target);

    target.mCheckTime = null;
    target.mLocalVersion = null;
    target.mServerVersion = null;
    target.mBuildTime = null;
  }
}
