/*
 * Posted by ShareDialog.onError to call the listener's onError on the main thread.
 */
package extra.i.component.ui.dialog;

class ShareDialog$3 implements Runnable {
  final ShareDialog dialog;

  ShareDialog$3(ShareDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    dialog.builder.listener.onError();
  }
}
