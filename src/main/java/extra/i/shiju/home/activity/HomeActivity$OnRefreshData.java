/*
 * Callback a tab fragment implements so a repeat tap on its footer tab reloads its data.
 */
package extra.i.shiju.home.activity;

public interface HomeActivity$OnRefreshData {
  void refreshData();
}
