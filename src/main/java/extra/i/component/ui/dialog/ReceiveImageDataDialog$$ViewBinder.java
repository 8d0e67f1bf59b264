/*
 * Wires three views of a ReceiveImageDataDialog to its camera, album and cancel handlers. Each
 * required view is looked up in source and given a debounced click listener. No view is stored in
 * a field, so unbind has nothing to reset.
 */
package extra.i.component.ui.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ReceiveImageDataDialog$$ViewBinder<T extends extra.i.component.ui.dialog.ReceiveImageDataDialog> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at bind time if the layout lacks the id, so a missing button is caught
    // when the dialog is bound.
    view = finder.findRequiredView(source, 2131755829, "method 'openCamera'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openCamera();
      }
    });
    view = finder.findRequiredView(source, 2131755830, "method 'openAlbum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openAlbum();
      }
    });
    view = finder.findRequiredView(source, 2131755831, "method 'cancelDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.cancelDialog();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
