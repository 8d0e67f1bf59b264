/*
 * Binds AppDebugActivity after the parent binder has run. It stores the version_info TextView in
 * versionInfo and attaches one debounced listener to each of the five buttons: build,
 * server_debug, http, error and runtime. Each listener forwards to the activity method of the same
 * purpose. Only versionInfo is kept as a field, so unbind clears just that field; the buttons keep
 * their listeners.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;
import extra.i.shiju.R;

public class AppDebugActivity$$ViewBinder<T extends AppDebugActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // This lookup is required; a layout without version_info fails here with the field
    // description.
    view = finder.findRequiredView(source, R.id.version_info, "field 'versionInfo'");
    target.versionInfo = finder.castView(view, R.id.version_info, "field 'versionInfo'");
    // Each button is looked up only to attach its listener, so the local view variable is reused
    // for every lookup.
    view = finder.findRequiredView(source, R.id.build, "method 'checkBuild'");
    view.setOnClickListener(new AppDebugActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.server_debug, "method 'changeServer'");
    view.setOnClickListener(new AppDebugActivity$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.http, "method 'httpLog'");
    view.setOnClickListener(new AppDebugActivity$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.error, "method 'errorLog'");
    view.setOnClickListener(new AppDebugActivity$$ViewBinder$4(this, target));
    view = finder.findRequiredView(source, R.id.runtime, "method 'runtimeLog'");
    view.setOnClickListener(new AppDebugActivity$$ViewBinder$5(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // The parent unbinds first, then this class releases its own field.
    target.versionInfo = null;
  }
}
