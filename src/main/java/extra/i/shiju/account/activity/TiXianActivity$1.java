/*
 * Head-bar button listener that starts a submission by calling the activity's submitWithdraw.
 */
package extra.i.shiju.account.activity;

import android.view.View;

class TiXianActivity$1 implements View.OnClickListener {
  final TiXianActivity activity;

  TiXianActivity$1(TiXianActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.submitWithdraw();
  }
}
