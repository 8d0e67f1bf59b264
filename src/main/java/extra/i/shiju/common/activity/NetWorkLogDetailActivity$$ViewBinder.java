/*
 * Binds the detail container of a NetWorkLogDetailActivity after the parent binder's views and
 * clears it on unbind. findRequiredView fails binding if the layout has no view with that id.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;
import extra.i.shiju.R;

public class NetWorkLogDetailActivity$$ViewBinder<T extends NetWorkLogDetailActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.detail = null;
  }
}
