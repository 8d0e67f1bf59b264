/*
 * Butter Knife binder for HomeYuanQuFragment. bind finds three required views in the source by
 * numeric resource id, casts each to its field type, and assigns them to the fragment's fields. It
 * also routes clicks on the search view to the fragment's onClick. unbind clears the same three
 * fields.
 */
package extra.i.shiju.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;

public class HomeYuanQuFragment$$ViewBinder<T extends HomeYuanQuFragment> implements ViewBinder<T> {
	@Override public void bind(Finder finder, final T target, Object source) {
    target.pullToRefreshListView = ((PullToRefreshListView)finder.castView((View)finder.findRequiredView(source, 2131755042, "field 'pullToRefreshListView'"), 2131755042, "field 'pullToRefreshListView'"));
    target.aboveView = ((AboveView)finder.castView((View)finder.findRequiredView(source, 2131755010, "field 'aboveView'"), 2131755010, "field 'aboveView'"));
    // The search view is both a bound field and a click target, so it is looked up once and reused
    // for both.
    View view = (View)finder.findRequiredView(source, 2131755382, "field 'search' and method 'onClick'");
    target.search = ((TextView)finder.castView(view, 2131755382, "field 'search'"));
    // The debouncing listener drops a click that follows another too quickly, which keeps a double
    // tap from starting the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing the fields stops the fragment from holding on to views that have been torn down.
    target.pullToRefreshListView = null;
    target.aboveView = null;
    target.search = null;
  }
}
