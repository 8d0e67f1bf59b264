/*
 * Downloads the file at the builder's url into the app's external downloads directory on a
 * background thread. It updates the dialog's progress fields and posts a code to its handler at
 * each step. Unmounted external storage, or any exception, ends in code 3.
 */
package extra.i.component.ui.dialog;

import android.os.Environment;

import extra.i.component.helper.ToastHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadProgressDialog$2 implements Runnable {
  final DownloadProgressDialog dialog;

  DownloadProgressDialog$2(final DownloadProgressDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void run() {
    try {
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        dialog.saveDir = dialog.getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File dir = new File(dialog.saveDir);
        if (!dir.exists()) {
          dir.mkdir();
        }
        URL url = new URL(dialog.builder.url);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.connect();
        InputStream is = connection.getInputStream();
        dialog.totalBytes = connection.getContentLength();
        File newFile = new File(dialog.saveDir, dialog.fileName);
        FileOutputStream fileOutputStream = new FileOutputStream(newFile);

        byte[] buffer = new byte[1024];
        int readed = 0;
        while (true) {
          int length = is.read(buffer);
          readed += length;
          // The percentage of totalBytes read so far: 512000 of 1024000 bytes gives 50. Code 1 is
          // sent for every chunk, including the final empty read.
          dialog.progress = ((int) (((float) readed / dialog.totalBytes) * 100f));
          dialog.handler.sendEmptyMessage(1);
          // A negative length marks the end of the stream, so code 2 follows the last progress
          // update, and then both streams are closed before returning.
          if (length < 0) {
            dialog.handler.sendEmptyMessage(2);
            // 关闭资源
            fileOutputStream.close();
            is.close();
            return;
          }
          fileOutputStream.write(buffer, 0, length);
        }
      } else {
        ToastHelper.showToast("请插入SD卡");
        dialog.handler.sendEmptyMessage(3);
      }
    } catch (Exception e) {
      e.printStackTrace();
      dialog.handler.sendEmptyMessage(3);
    }
  }
}
