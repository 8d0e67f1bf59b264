/*
 * Binds the five views of a HomeBoFragment: each is found in the source with a required lookup and
 * cast into the matching field of the target. Three of them also get debounced click listeners
 * that call the fragment's tab methods. unbind clears the same five fields so the fragment no
 * longer holds its views, and bind must run before any of those fields are used.
 */
package extra.i.shiju.home.fragment;

import extra.i.shiju.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class HomeBoFragment$$ViewBinder<T extends HomeBoFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755042, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, 2131755042, "field 'pullToRefreshListView'");
    view = finder.findRequiredView(source, 2131755010, "field 'aboveView'");
    target.aboveView = finder.castView(view, 2131755010, "field 'aboveView'");
    view = finder.findRequiredView(source, 2131755924, "field 'dianBo' and method 'clickDianBo'");
    target.dianBo = finder.castView(view, 2131755924, "field 'dianBo'");
    // The listener goes on the view found just above, so it has to come after that lookup; the
    // debouncing listener forwards to doClick, which calls clickDianBo on the captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickDianBo();
      }
    });
    view = finder.findRequiredView(source, 2131755925, "field 'zhiBo' and method 'clickZhiBo'");
    target.zhiBo = finder.castView(view, 2131755925, "field 'zhiBo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickZhiBo();
      }
    });
    view = finder.findRequiredView(source, 2131755926, "field 'yuanQu' and method 'clickYuanQu'");
    target.yuanQu = finder.castView(view, 2131755926, "field 'yuanQu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickYuanQu();
      }
    });
  }

  /**
   * Sets every field that bind filled back to null; the click listeners attached in bind are not
   * touched here.
   */
  @Override public void unbind(T target) {
    target.pullToRefreshListView = null;
    target.aboveView = null;
    target.dianBo = null;
    target.zhiBo = null;
    target.yuanQu = null;
  }
}
