/*
 * The Binder handed to clients bound to ApkDownloadService. It writes the service's callback and
 * cancelled fields directly and forwards the start and notification calls. Stopping only sets the
 * cancelled flag, so it takes effect where the service checks that flag.
 */
package extra.i.oldCode.service;

import android.os.Binder;

import extra.i.shiju.account.activity.NotificationUpdateActivity$ICallbackResult;

/**
 * 绑定下载服务的界面通过它开始, 停止下载并接收进度
 */
public class ApkDownloadService$DownloadBinder extends Binder {

	private final ApkDownloadService service;

	/**
	 * Package-private, so only code in the service package can create it.
	 */
	ApkDownloadService$DownloadBinder(ApkDownloadService service) {
		this.service = service;
	}

	public void setCallback(NotificationUpdateActivity$ICallbackResult callback) {
		service.callback = callback;
	}

	public void startDownload() {
		service.startDownload();
	}

	public void stopDownload() {
		service.cancelled = true;
	}

	public boolean isCancelled() {
		return service.cancelled;
	}

	public void cancelNotification() {
		service.cancelNotification();
	}
}
