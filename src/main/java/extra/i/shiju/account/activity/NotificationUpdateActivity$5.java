/*
 * Writes the download percentage carried in msg.what into the progress text; for example, what 42
 * becomes "当前进度 ： 42%". Created with the activity, it handles messages on that creating thread.
 */
package extra.i.shiju.account.activity;

import android.os.Handler;
import android.os.Message;

class NotificationUpdateActivity$5 extends Handler {
  NotificationUpdateActivity$5(NotificationUpdateActivity activity) {
    this.activity = activity;
  }

  final NotificationUpdateActivity activity;

  @Override
  public void handleMessage(Message msg) {
    activity.progressTv.setText("当前进度 ： " + msg.what + "%");
  }
}
