/*
 * Footer-tab click listener for a HomeActivity: a changed position switches the tab host to that
 * index, while an unchanged one looks up the current tab's fragment by its tag and calls
 * refreshData when it implements HomeActivity$OnRefreshData.
 */
package extra.i.shiju.home.activity;

import android.support.v4.app.Fragment;

import extra.i.shiju.home.widget.HomeFootTab;

class HomeActivity$1 implements HomeFootTab.OnFootClickListener {
  HomeActivity$1(HomeActivity activity) {
    this.activity = activity;
  }

  final HomeActivity activity;

  @Override public void onTabSelected(int currentPosition, boolean changed, String label) {
    if (changed) {
      activity.mTabHost.setCurrentTab(currentPosition);
    } else {
      String curTab = activity.mTabHost.getCurrentTabTag();
      Fragment mine = activity.getSupportFragmentManager().findFragmentByTag(curTab);
      if (mine != null && mine instanceof HomeActivity$OnRefreshData) {
        ((HomeActivity$OnRefreshData) mine).refreshData();
      }
    }
  }
}
