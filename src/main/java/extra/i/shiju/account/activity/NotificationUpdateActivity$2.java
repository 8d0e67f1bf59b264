/*
 * Back-button handler on the update screen that only finishes the activity and leaves the download
 * binder alone.
 */
package extra.i.shiju.account.activity;

import android.view.View;

class NotificationUpdateActivity$2 implements View.OnClickListener {
  NotificationUpdateActivity$2(NotificationUpdateActivity activity) {
    this.activity = activity;
  }

  final NotificationUpdateActivity activity;

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
