/*
 * Receives download reports from the service binder: the string "finish" closes the screen, and
 * any other value is taken as an Integer percentage, shown on the progress bar and sent to the
 * handler for the text.
 */
package extra.i.shiju.account.activity;

class NotificationUpdateActivity$4 implements NotificationUpdateActivity$ICallbackResult {
  NotificationUpdateActivity$4(NotificationUpdateActivity activity) {
    this.activity = activity;
  }

  final NotificationUpdateActivity activity;

  @Override
  public void onResult(Object value) {
    if ("finish".equals(value)) {
      activity.finish();
    } else {
      int progress = (Integer) value;
      activity.progressBar.setProgress(progress);
      // The percentage travels as the message's what field, which the handler prints.
      activity.progressHandler.sendEmptyMessage(progress);
    }
  }
}
