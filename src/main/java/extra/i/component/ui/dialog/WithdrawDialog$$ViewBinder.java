/*
 * Wires the dialog's close view to WithdrawDialog.close through a debouncing click listener, so
 * rapid repeated taps trigger a single close; unbind releases nothing because no view references
 * are stored.
 */
package extra.i.component.ui.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class WithdrawDialog$$ViewBinder<T extends WithdrawDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755827, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
