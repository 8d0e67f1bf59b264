package extra.i.shiju.account.activity;

import android.view.View;

/**
 * Cancel button: stops the download and its notification if connected, then closes the screen.
 */
class NotificationUpdateActivity$1 implements View.OnClickListener {
  NotificationUpdateActivity$1(NotificationUpdateActivity activity) {
    this.activity = activity;
  }

  final NotificationUpdateActivity activity;

  @Override
  public void onClick(View view) {
    // the binder is only set once the download service is connected
    if (activity.downloadBinder != null) {
      activity.downloadBinder.stopDownload();
      activity.downloadBinder.cancelNotification();
    }
    activity.finish();
  }
}
