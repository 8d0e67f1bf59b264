/*
 * Handles a tap on a share platform in ShareDialog's grid: it shares when the platform names no
 * app, its app is installed, or its media is SINA, and otherwise shows a toast naming the missing
 * app and leaves the dialog open.
 */
package extra.i.component.ui.dialog;

import extra.i.shiju.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.ShareHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.component.share.ShareAdapter.OnSelectListener;
import extra.i.component.share.ShareApp;
import extra.i.component.share.SharePlatForm;

class ShareDialog$1 implements OnSelectListener {
  final ShareDialog dialog;

  ShareDialog$1(ShareDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSelect(SharePlatForm platForm) {
    ShareApp shareApp = platForm.shareApp;
    if ((shareApp == null) || (DeviceHelper.isPackageInstalled(shareApp.packageName)) || (platForm.media.equals(SHARE_MEDIA.SINA))) {
      // When buildShareAction gives null nothing is shared, yet the dialog still closes; a
      // non-null action reports back to the dialog's UMShareListener methods.
      ShareAction action = ShareHelper.buildShareAction(dialog.getActivity(), platForm, dialog.builder.model);
      if (action != null) {
        action.setCallback(dialog);
        action.share();
      }
      dialog.dismiss();
      return;
    }
    ToastHelper.showToast(dialog.getString(R.string.share_app_not_installed, shareApp.appName));
  }
}
