/*
 * Click listener that forwards taps on its bound view to the fragment's goAdvise method. The
 * debouncing base class filters rapid repeat clicks before doClick is reached.
 */
package extra.i.shiju.home.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMineFragment$$ViewBinder$1 extends DebouncingOnClickListener {
  final HomeMineFragment$$ViewBinder binder;

  final HomeMineFragment target;

  HomeMineFragment$$ViewBinder$1(HomeMineFragment$$ViewBinder binder, HomeMineFragment target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is not used, because the target method takes no arguments.
    this.target.goAdvise();
  }
}
