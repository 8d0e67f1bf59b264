/*
 * Binds the image-code dialog's views and listeners by resource id, and clears the bound view
 * fields again on unbind. bind looks up each required view through the Finder and stores four of
 * them in the target's fields. It wires a focus listener and two debounced click listeners that
 * forward to the target's own methods. unbind nulls only those four fields and leaves the
 * listeners on the views.
 */
package extra.i.component.ui.dialog;

import extra.i.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ImageCodeDialog$$ViewBinder<T extends ImageCodeDialog> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the description string names
    // the field in that failure.
    view = finder.findRequiredView(source, R.id.web_view, "field 'axdWebView'");
    target.axdWebView = finder.castView(view, R.id.web_view, "field 'axdWebView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    // The same view backs both the field and the focus listener, so the description names both.
    view = finder.findRequiredView(source, R.id.image_code, "field 'imageCodeEdit' and method 'OnFocusChange_imageCode'");
    target.imageCodeEdit = finder.castView(view, R.id.image_code, "field 'imageCodeEdit'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChange_imageCode(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is stored as a plain View, so no cast is needed.
    target.line = view;
    view = finder.findRequiredView(source, R.id.close, "method 'dismissDialog'");
    // ButterKnife's debouncing listener drops repeated clicks in quick succession, so close runs
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "method 'OnClick_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_submit();
      }
    });
  }

  /**
   * Only views with fields are cleared; close and submit have no fields to null.
   */
  @Override public void unbind(T target) {
    target.axdWebView = null;
    target.mProgressBar = null;
    target.imageCodeEdit = null;
    target.line = null;
  }
}
