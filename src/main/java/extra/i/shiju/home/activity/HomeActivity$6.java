/*
 * Confirm-button listener for the update dialog: it dismisses the dialog, stores the returned
 * update info in the static Constants.updateInfo, starts NotificationUpdateActivity from the given
 * activity and then marks the application ready.
 */
package extra.i.shiju.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import extra.i.oldCode.Constants;
import extra.i.oldCode.model.ReturnObject;
import extra.i.shiju.App;
import extra.i.shiju.account.activity.NotificationUpdateActivity;

class HomeActivity$6 implements View.OnClickListener {
  HomeActivity$6(final HomeActivity activity, final Dialog dialog, final ReturnObject r) {
    this.activity = activity;
    this.dialog = dialog;
    this.r = r;
  }

  final HomeActivity activity;

  final Dialog dialog;

  final ReturnObject r;

  @Override public void onClick(View v) {
    dialog.dismiss();
    // The update info is stored before the activity is started, so it is already in place when
    // NotificationUpdateActivity launches.
    Constants.updateInfo = r.getUpdateInfo();
    App app = (App) activity.getApplication();
    Intent i = new Intent(activity, NotificationUpdateActivity.class);
    activity.startActivity(i);
    app.setReady(true);
  }
}
