/*
 * Sends clicks on the home tab to HomeFootTab.toHome, which selects index 0. The debouncing base
 * class drops rapid repeat clicks.
 */
package extra.i.shiju.home.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeFootTabHomeListener extends DebouncingOnClickListener {
  final HomeFootTab$$ViewBinder viewBinder;

  final HomeFootTab tab;

  HomeFootTabHomeListener(HomeFootTab$$ViewBinder viewBinder, HomeFootTab tab) {
    this.viewBinder = viewBinder;
    this.tab = tab;
  }

  @Override public void doClick(View view) {
    tab.toHome(view);
  }
}
