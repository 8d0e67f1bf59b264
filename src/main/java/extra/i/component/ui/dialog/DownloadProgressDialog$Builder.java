/*
 * Collects the activity and url for a download dialog. build creates the dialog and hands it this
 * builder so the download thread can read url. It then shows the dialog through the activity's
 * fragment manager and makes it non-cancelable, so url must be set before build; an unset url
 * fails inside the download and posts code 3.
 */
package extra.i.component.ui.dialog;

import android.support.v4.app.FragmentActivity;

public class DownloadProgressDialog$Builder {
  private FragmentActivity activity;
  String url;

  public DownloadProgressDialog$Builder(FragmentActivity activity) {
    this.activity = activity;
  }

  public DownloadProgressDialog$Builder setUrl(String url) {
    this.url = url;
    return this;
  }

  public DownloadProgressDialog build() {
    DownloadProgressDialog dialog = new DownloadProgressDialog();
    dialog.builder = this;
    dialog.show(activity.getSupportFragmentManager(), "下载进度弹框");
    dialog.setCancelable(false);
    return dialog;
  }
}
