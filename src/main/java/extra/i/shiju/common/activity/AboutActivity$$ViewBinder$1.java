/*
 * Click listener on the About screen's share button. DebouncingOnClickListener drops rapid repeat
 * taps before doClick calls AboutActivity.appShare.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final AboutActivity$$ViewBinder binder;
  final AboutActivity target;

  AboutActivity$$ViewBinder$1(AboutActivity$$ViewBinder binder, AboutActivity target) {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    // The binder reference stored above plays no part here; only the target activity is called.
    target.appShare();
  }
}
