/*
 * Holds the listener and share content for a ShareDialog; build creates the dialog, hands it this
 * builder, shows it under the tag share_dialog and makes it cancelable. The listener is optional
 * because ShareDialog checks it for null, while the model goes to ShareHelper when a platform is
 * chosen.
 */
package extra.i.component.ui.dialog;

import android.support.v4.app.FragmentActivity;

import extra.i.component.share.ShareListener;
import extra.i.component.share.ShareModel;

public class ShareDialog$Builder
{
  private FragmentActivity activity;
  ShareListener listener;
  ShareModel model;

  public ShareDialog$Builder(FragmentActivity activity)
  {
    this.activity = activity;
  }

  public ShareDialog build()
  {
    ShareDialog dialog = new ShareDialog();
    dialog.builder = this;
    dialog.show(activity.getSupportFragmentManager(), "share_dialog");
    dialog.setCancelable(true);
    return dialog;
  }

  public ShareDialog$Builder setListener(ShareListener listener)
  {
    this.listener = listener;
    return this;
  }

  public ShareDialog$Builder setModel(ShareModel model)
  {
    this.model = model;
    return this;
  }
}
