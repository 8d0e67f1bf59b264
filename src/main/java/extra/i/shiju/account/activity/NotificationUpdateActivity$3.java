package extra.i.shiju.account.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import extra.i.oldCode.service.ApkDownloadService$DownloadBinder;

/**
 * Service connection for the APK download service: on connect it stores the binder, marks the
 * activity as bound, installs the activity's progress callback and starts the download. On
 * disconnect it only clears the bound flag.
 */
class NotificationUpdateActivity$3 implements ServiceConnection {
  NotificationUpdateActivity$3(NotificationUpdateActivity activity) {
    this.activity = activity;
  }

  final NotificationUpdateActivity activity;

  @Override
  public void onServiceDisconnected(ComponentName name) {
    activity.bound = false;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    // The binder is cast to the service's DownloadBinder type and kept so that the cancel button
    // and onDestroy can reach the service.
    activity.downloadBinder = (ApkDownloadService$DownloadBinder) service;
    activity.bound = true;
    activity.downloadBinder.setCallback(activity.callback);
    activity.downloadBinder.startDownload();
  }
}
