/*
 * Sends clicks on the wallet tab to HomeFootTab.toWallet, which selects index 1. The debouncing
 * base class drops rapid repeat clicks.
 */
package extra.i.shiju.home.widget;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeFootTabWalletListener extends DebouncingOnClickListener {
  final HomeFootTab$$ViewBinder viewBinder;

  final HomeFootTab tab;

  HomeFootTabWalletListener(HomeFootTab$$ViewBinder viewBinder, HomeFootTab tab) {
    this.viewBinder = viewBinder;
    this.tab = tab;
  }

  @Override public void doClick(View view) {
    tab.toWallet(view);
  }
}
