/*
 * Forwards a debounced click to the target dialog's goQual; RegisterSuccessDialog$$ViewBinder
 * attaches it to the indexQual view, and taps arriving in quick succession are dropped before
 * doClick.
 */
package extra.i.component.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSuccessDialog$$ViewBinder$2 extends DebouncingOnClickListener {
  final RegisterSuccessDialog$$ViewBinder binder;

  final RegisterSuccessDialog target;

  RegisterSuccessDialog$$ViewBinder$2(RegisterSuccessDialog$$ViewBinder binder, RegisterSuccessDialog target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.goQual();
  }
}
