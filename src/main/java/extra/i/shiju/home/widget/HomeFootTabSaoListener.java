/*
 * Sends clicks on the sao tab to HomeFootTab.toSao, which selects index 2. The debouncing base
 * class drops rapid repeat clicks.
 */
package extra.i.shiju.home.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class HomeFootTabSaoListener extends DebouncingOnClickListener {
  final HomeFootTab$$ViewBinder viewBinder;

  final HomeFootTab tab;

  final ButterKnife.Finder finder;

  HomeFootTabSaoListener(HomeFootTab$$ViewBinder viewBinder, HomeFootTab tab,
      ButterKnife.Finder finder) {
    this.viewBinder = viewBinder;
    this.tab = tab;
    this.finder = finder;
  }

  @Override public void doClick(View view) {
    // toSao declares a Tab parameter, so the finder casts the clicked view. That cast throws if
    // the view is not a Tab.
    tab.toSao(finder.<Tab>castParam(view, "doClick", 0, "toSao", 0));
  }
}
