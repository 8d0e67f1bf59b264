/*
 * Click listener that the uploads binder installs on the withdraw button; each click it accepts
 * calls the activity's onClick, and ButterKnife's DebouncingOnClickListener base filters out
 * repeated clicks.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyUploadsActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  MyUploadsActivity$$ViewBinder$1(MyUploadsActivity$$ViewBinder binder, MyUploadsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  final MyUploadsActivity$$ViewBinder binder;

  final MyUploadsActivity activity;

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
