/*
 * Binds IdentityAuditActivity's two buttons with ButterKnife after the base binder has bound
 * TempBaseActivity's views, and wires both to the activity's shared onClick handler; unbind clears
 * the same two fields after the base unbind.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class IdentityAuditActivity$$ViewBinder<T extends IdentityAuditActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails on a missing id, so the layout must contain both ids; each listener
    // is set on the same view that is cast into the field.
    view = finder.findRequiredView(source, R.id.btnYuanQu, "field 'btnYuanQu' and method 'onClick'");
    target.btnYuanQu = finder.castView(view, R.id.btnYuanQu, "field 'btnYuanQu'");
    view.setOnClickListener(new IdentityAuditActivity$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.btnCommon, "field 'btnCommon' and method 'onClick'");
    target.btnCommon = finder.castView(view, R.id.btnCommon, "field 'btnCommon'");
    view.setOnClickListener(new IdentityAuditActivity$$ViewBinder$2(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnYuanQu = null;
    target.btnCommon = null;
  }
}
