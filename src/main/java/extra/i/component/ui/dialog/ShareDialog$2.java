/*
 * Posted by ShareDialog.onResult to call the listener's onSuccess on the main thread.
 */
package extra.i.component.ui.dialog;

class ShareDialog$2 implements Runnable {
  final ShareDialog dialog;

  ShareDialog$2(ShareDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void run() {
    dialog.builder.listener.onSuccess();
  }
}
