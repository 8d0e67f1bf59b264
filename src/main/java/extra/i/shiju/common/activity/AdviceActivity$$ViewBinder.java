/*
 * Binds the three EditText fields that AdviceActivity reads on submit: advice text, contact name
 * and contact telephone. Every lookup is required, so a layout missing any of these ids fails
 * during bind. unbind nulls all three fields after the parent unbinds.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;
import extra.i.shiju.R;

public class AdviceActivity$$ViewBinder<T extends AdviceActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.advice, "field 'mAdvise'");
    // castView checks that the found view fits the field type and uses the same description if it
    // does not.
    target.mAdvise = finder.castView(view, R.id.advice, "field 'mAdvise'");
    view = finder.findRequiredView(source, R.id.jxs_name, "field 'name'");
    target.name = finder.castView(view, R.id.jxs_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.jsp_tel, "field 'tel'");
    target.tel = finder.castView(view, R.id.jsp_tel, "field 'tel'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mAdvise = null;
    target.name = null;
    target.tel = null;
  }
}
