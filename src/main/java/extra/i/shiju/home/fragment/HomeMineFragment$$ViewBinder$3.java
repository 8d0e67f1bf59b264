/*
 * Click listener that forwards taps on its bound view to the fragment's goLaw method. The
 * debouncing base class filters rapid repeat clicks first.
 */
package extra.i.shiju.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMineFragment$$ViewBinder$3 extends DebouncingOnClickListener {
  final HomeMineFragment$$ViewBinder binder;

  final HomeMineFragment target;

  HomeMineFragment$$ViewBinder$3(HomeMineFragment$$ViewBinder binder, HomeMineFragment target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The view argument is ignored, and each accepted click opens the law page once.
    this.target.goLaw();
  }
}
