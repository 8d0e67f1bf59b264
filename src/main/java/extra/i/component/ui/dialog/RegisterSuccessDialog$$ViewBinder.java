/*
 * Connects RegisterSuccessDialog's fields and click handlers to its inflated views through
 * ButterKnife's Finder: bind looks up each required view by id, casts it into the matching field
 * and attaches a listener to each of the two buttons, while unbind clears the three fields.
 */
package extra.i.component.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RegisterSuccessDialog$$ViewBinder<T extends RegisterSuccessDialog>
  implements ViewBinder<T>
{
  @Override
  public void bind(Finder finder, T target, Object source)
  {
    // findRequiredView fails with the given description in its message when the id is absent, so
    // the layout must contain all three views.
    View view = (View) finder.findRequiredView(source, 2131755833, "field 'indexBtn' and method 'goIndex'");
    target.indexBtn = ((Button) finder.castView(view, 2131755833, "field 'indexBtn'"));
    // The listener goes on the same view object just stored in indexBtn, before view is reused for
    // the next lookup.
    view.setOnClickListener(new RegisterSuccessDialog$$ViewBinder$1(this, target));
    view = (View) finder.findRequiredView(source, 2131755834, "field 'indexQual' and method 'goQual'");
    target.indexQual = ((Button) finder.castView(view, 2131755834, "field 'indexQual'"));
    view.setOnClickListener(new RegisterSuccessDialog$$ViewBinder$2(this, target));
    view = (View) finder.findRequiredView(source, 2131755790, "field 'dialogContent'");
    target.dialogContent = ((TextView) finder.castView(view, 2131755790, "field 'dialogContent'"));
  }

  @Override
  public void unbind(T target)
  {
    // After unbind these fields are null, so the dialog must not touch its views past that point.
    target.indexBtn = null;
    target.indexQual = null;
    target.dialogContent = null;
  }
}
