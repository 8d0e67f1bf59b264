/*
 * Runs on the looper of the dialog's handler and turns the download thread's codes into UI
 * changes. Code 1 refreshes the size and percentage, 2 completes the bar, closes the dialog and
 * starts installation, and 3 closes it with a failure toast. It reads the fields the download
 * thread wrote, so it shows whatever they hold when each message is handled.
 */
package extra.i.component.ui.dialog;

import android.os.Handler;
import android.os.Message;

import extra.i.component.helper.ToastHelper;

class DownloadProgressDialog$1 implements Handler.Callback {
  final DownloadProgressDialog dialog;

  DownloadProgressDialog$1(final DownloadProgressDialog dialog) {
    this.dialog = dialog;
  }

  @Override public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        dialog.sizeTv.setText(String.format("共计%sMB", DownloadProgressDialog.formatMb(dialog.totalBytes)));
        dialog.progressBar.setProgress(dialog.progress);
        dialog.progressTv.setText(String.format("已下载 %d%%", dialog.progress));
        break;
      case 2:
        dialog.progressBar.setProgress(100);
        dialog.progressTv.setText("下载完成");
        dialog.dismiss();
        dialog.installApk();
        break;
      case 3:
        dialog.dismiss();
        ToastHelper.showToast("下载失败");
        break;
    }
    return false;
  }
}
