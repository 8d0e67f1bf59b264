/*
 * Back-button listener that closes the search screen without setting a result.
 */
package extra.i.shiju.home.activity;

import android.view.View;

class SearchActivity$1 implements View.OnClickListener {
  SearchActivity$1(SearchActivity activity) {
    this.activity = activity;
  }

  final SearchActivity activity;

  @Override public void onClick(View v) {
    activity.finish();
  }
}
