/*
 * Cancel-button listener for a dialog; it only dismisses the dialog and leaves update info and
 * application state untouched.
 */
package extra.i.shiju.home.activity;

import android.app.Dialog;
import android.view.View;

class HomeActivity$7 implements View.OnClickListener {
  HomeActivity$7(HomeActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  final HomeActivity activity;

  final Dialog dialog;

  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}
