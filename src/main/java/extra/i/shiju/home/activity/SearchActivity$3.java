/*
 * Delayed task that focuses the search field and asks the input method manager for the soft
 * keyboard; SHOW_IMPLICIT marks it as a request the system may decline.
 */
package extra.i.shiju.home.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class SearchActivity$3 implements Runnable {
  SearchActivity$3(SearchActivity activity) {
    this.activity = activity;
  }

  final SearchActivity activity;

  @Override public void run() {
    activity.searchInput.requestFocus();
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(activity.searchInput, InputMethodManager.SHOW_IMPLICIT);
  }
}
