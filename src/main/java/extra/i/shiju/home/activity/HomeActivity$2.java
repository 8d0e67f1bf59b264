/*
 * Tab-change listener that only logs the new tab's id to the home log channel and changes no
 * state.
 */
package extra.i.shiju.home.activity;

import android.widget.TabHost;

import extra.i.component.constants.Logs;

class HomeActivity$2 implements TabHost.OnTabChangeListener {
  HomeActivity$2(HomeActivity activity) {
    this.activity = activity;
  }

  final HomeActivity activity;

  @Override public void onTabChanged(String tabId) {
    Logs.home.debug("tabId=%s", tabId);
  }
}
