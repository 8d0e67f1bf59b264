/*
 * Fills LoadingView's loadingText field from the given source and clears it on unbind; a missing
 * view makes findRequiredView fail, with the quoted field name in the message.
 */
package extra.i.component.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LoadingView$$ViewBinder<T extends LoadingView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target,  Object source) {
    View view;
    view = finder.findRequiredView(source, 2131756044, "field 'loadingText'");
    target.loadingText = finder.castView(view, 2131756044, "field 'loadingText'");
  }

  @Override
  public void unbind(T target) {
    target.loadingText = null;
  }
}
