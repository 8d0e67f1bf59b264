/*
 * Connects an AdDialog to its layout through Butter Knife. bind looks up the countdown text, the
 * ad image and the close button by id, fails if any of them is missing, stores the first two in
 * the dialog's fields, and routes taps on the image and the close button to showAd and close.
 * unbind clears only the two fields.
 */
package extra.i.shiju.home.dialog;

import extra.i.shiju.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AdDialog$$ViewBinder<T extends AdDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T dialog, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_time, "field 'leftTimeText'");
    dialog.leftTimeText = finder.castView(view, R.id.tv_left_time, "field 'leftTimeText'");
    view = finder.findRequiredView(source, R.id.image_ad, "field 'imageAd' and method 'showAd'");
    dialog.imageAd = finder.castView(view, R.id.image_ad, "field 'imageAd'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap calls showAd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        dialog.showAd();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        dialog.close();
      }
    });
  }

  @Override public void unbind(T dialog) {
    dialog.leftTimeText = null;
    dialog.imageAd = null;
  }
}
