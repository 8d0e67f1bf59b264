/*
 * Handles the head-bar button on the uploads screen, opening TiXianOrdersActivity on each click
 * with the activity itself as the intent's context.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;
import android.view.View;

class MyUploadsActivity$1 implements View.OnClickListener {
  MyUploadsActivity$1(MyUploadsActivity activity) {
    this.activity = activity;
  }

  final MyUploadsActivity activity;

  @Override
  public void onClick(View view) {
    activity.startActivity(new Intent(activity, TiXianOrdersActivity.class));
  }
}
