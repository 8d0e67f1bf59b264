/*
 * Confirm-button listener that returns the field's current text to the caller as the "wordsFrom"
 * extra with RESULT_OK, then finishes the search screen.
 */
package extra.i.shiju.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class SearchActivity$2 implements View.OnClickListener {
  SearchActivity$2(SearchActivity activity) {
    this.activity = activity;
  }

  final SearchActivity activity;

  @Override public void onClick(View v) {
    Intent intent=new Intent();
    intent.putExtra("wordsFrom", activity.searchInput.getText().toString());
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
