/*
 * Forwards a debounced click to the target dialog's goIndex; RegisterSuccessDialog$$ViewBinder
 * attaches it to the indexBtn view, and taps arriving in quick succession are dropped before
 * doClick.
 */
package extra.i.component.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSuccessDialog$$ViewBinder$1 extends DebouncingOnClickListener {
  final RegisterSuccessDialog$$ViewBinder binder;

  final RegisterSuccessDialog target;

  RegisterSuccessDialog$$ViewBinder$1(RegisterSuccessDialog$$ViewBinder binder, RegisterSuccessDialog target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.goIndex();
  }
}
