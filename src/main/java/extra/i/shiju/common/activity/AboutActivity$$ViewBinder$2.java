/*
 * Click listener on the About screen's welcome entry. DebouncingOnClickListener drops rapid repeat
 * taps before doClick calls AboutActivity.aboutWelcome.
 */
package extra.i.shiju.common.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final AboutActivity$$ViewBinder binder;
  final AboutActivity target;

  AboutActivity$$ViewBinder$2(AboutActivity$$ViewBinder binder, AboutActivity target) {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    // Tapping opens GuidanceActivity through aboutWelcome, which sets the from_type extra.
    target.aboutWelcome();
  }
}
