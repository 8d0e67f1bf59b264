/*
 * Sends clicks on the mine tab to HomeFootTab.toMine, which selects index 4. The debouncing base
 * class drops rapid repeat clicks.
 */
package extra.i.shiju.home.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeFootTabMineListener extends DebouncingOnClickListener {
  final HomeFootTab$$ViewBinder viewBinder;

  final HomeFootTab tab;

  HomeFootTabMineListener(HomeFootTab$$ViewBinder viewBinder, HomeFootTab tab) {
    this.viewBinder = viewBinder;
    this.tab = tab;
  }

  @Override public void doClick(View view) {
    tab.toMine(view);
  }
}
