/*
 * Binds the preview dialog's image view to its field and wires a debounced click on the back
 * button to onClose; unbind clears only the image field.
 */
package extra.i.component.ui.dialog;

import extra.i.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ImagePreviewDialog$$ViewBinder<T extends ImagePreviewDialog> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // back has no field; only its click listener is wired.
    view = finder.findRequiredView(source, R.id.back, "method 'onClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
