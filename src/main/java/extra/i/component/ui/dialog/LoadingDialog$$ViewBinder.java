/*
 * Binds LoadingDialog's messageText field to the view found by the given id in source, and clears
 * the field on unbind.
 */
package extra.i.component.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LoadingDialog$$ViewBinder<T extends LoadingDialog> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {

    View view;
    // findRequiredView fails if the view is absent; castView then casts it to the field's TextView
    // type.
    view = finder.findRequiredView(source, 2131755384, "field 'messageText'");
    target.messageText = finder.castView(view, 2131755384, "field 'messageText'");
  }

  @Override
  public void unbind(T target) {

    target.messageText = null;
  }
}
