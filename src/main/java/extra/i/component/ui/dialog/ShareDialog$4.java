/*
 * Posted by ShareDialog.onCancel off the main thread: on the main thread it reports a cancelled
 * SINA share as onStart and any other cancel as onError.
 */
package extra.i.component.ui.dialog;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareDialog$4 implements Runnable {
  final ShareDialog dialog;
  final SHARE_MEDIA media;

  ShareDialog$4(ShareDialog dialog, SHARE_MEDIA media) {
    this.dialog = dialog;
    this.media = media;
  }

  @Override
  public void run() {
    if (SHARE_MEDIA.SINA.equals(media)) {
      dialog.builder.listener.onStart();
      return;
    }
    dialog.builder.listener.onError();
  }
}
