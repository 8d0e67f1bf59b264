/*
 * Sends clicks on the find tab to HomeFootTab.toFind, which selects index 3. The debouncing base
 * class drops rapid repeat clicks.
 */
package extra.i.shiju.home.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeFootTabFindListener extends DebouncingOnClickListener {
  final HomeFootTab$$ViewBinder viewBinder;

  final HomeFootTab tab;

  HomeFootTabFindListener(HomeFootTab$$ViewBinder viewBinder, HomeFootTab tab) {
    this.viewBinder = viewBinder;
    this.tab = tab;
  }

  @Override public void doClick(View view) {
    tab.toFind(view);
  }
}
