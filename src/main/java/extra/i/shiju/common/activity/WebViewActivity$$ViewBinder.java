/*
 * Binds the close view of WebViewActivity. The parent binder runs first, then mClose is stored and
 * gets a debounced click handler that calls closeClick.
 */
package extra.i.shiju.common.activity;

import extra.i.shiju.R;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> extends TempBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.close, "field 'mClose' and method 'closeClick'");
    target.mClose = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // The parent's views are released first, and then mClose is cleared so the activity keeps no
    // reference to the detached view.
    super.unbind(target);

    target.mClose = null;
  }
}
