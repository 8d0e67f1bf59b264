/*
 * Downloads the update APK from the URL in Constants.updateInfo on a background thread, into the
 * app's external downloads folder. Progress goes out in whole percents, both as an ongoing
 * notification and to callback when one is set. A client binds (onBind hands back the binder) and
 * calls startDownload; cancelled is volatile so that a set made on another thread is seen by the
 * download loop. When the loop ends without cancel or error, the callback gets "finish", the
 * package installer opens on the file and the service stops itself. After a cancel or any
 * exception, the partial file is deleted instead.
 */
package extra.i.oldCode.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import extra.i.oldCode.Constants;
import extra.i.shiju.account.activity.NotificationUpdateActivity$ICallbackResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本 APK (地址取自 Constants.updateInfo), 在通知栏和回调中报告进度, 完成后打开安装界面
 */
public class ApkDownloadService extends Service {

	/**
	 * One id shared by notifyProgress and cancelNotification, so each update replaces the same
	 * notification and one cancel removes it.
	 */
	private static final int NOTIFY_ID = 0x5a;

	private final ApkDownloadService$DownloadBinder binder = new ApkDownloadService$DownloadBinder(this);
	NotificationUpdateActivity$ICallbackResult callback;
	volatile boolean cancelled;
	private Thread downloadThread;
	private NotificationManager notificationManager;

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	void startDownload() {
		// A second call while a download is still running is ignored, so two threads never write
		// the same file.
		if (downloadThread != null && downloadThread.isAlive()) {
			return;
		}
		// Reset here so that a new start after a cancel runs instead of stopping on its first
		// check.
		cancelled = false;
		downloadThread = new Thread(new Runnable() {
			@Override
			public void run() {
				download();
			}
		});
		downloadThread.start();
	}

	private void download() {
		// Kept outside the private folders, so the installer can read it (as DownloadProgressDialog does).
		File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(Constants.updateInfo.getUrl()).openConnection();
			// Is -1 when the server sends no length; progress then stays 0 for the whole download.
			int length = conn.getContentLength();
			InputStream is = conn.getInputStream();
			FileOutputStream fos = new FileOutputStream(apk);
			try {
				byte[] buf = new byte[8192];
				long count = 0;
				int lastProgress = -1;
				int n;
				while (!cancelled && (n = is.read(buf)) != -1) {
					fos.write(buf, 0, n);
					count += n;
					// Long arithmetic avoids overflow on big files, e.g. count 4096 of length 8192
					// gives 4096*100/8192 = 50.
					int progress = length > 0 ? (int) (count * 100 / length) : 0;
					// Notifies only when the percent changes, so there are at most 101 updates
					// however many reads there are.
					if (progress != lastProgress) {
						lastProgress = progress;
						notifyProgress(progress);
					}
				}
			} finally {
				fos.close();
				is.close();
				conn.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failure is handled as a cancel, so the partial file is deleted and the installer
			// is not opened.
			cancelled = true;
		}
		// Runs after success, cancel and failure alike, so the ongoing notification never outlives
		// the download.
		cancelNotification();
		if (cancelled) {
			apk.delete();
			return;
		}
		if (callback != null) {
			callback.onResult("finish");
		}
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(install);
		stopSelf();
	}

	private void notifyProgress(int progress) {
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(android.R.drawable.stat_sys_download)
				.setContentTitle("正在下载新版本")
				.setProgress(100, progress, false)
				.setOngoing(true)
				.build();
		notificationManager.notify(NOTIFY_ID, notification);
		if (callback != null) {
			callback.onResult(progress);
		}
	}

	void cancelNotification() {
		notificationManager.cancel(NOTIFY_ID);
	}
}
