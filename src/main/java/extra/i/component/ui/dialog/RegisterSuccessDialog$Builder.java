/*
 * Holds the message and optional login dialog for a RegisterSuccessDialog; build creates the
 * dialog, hands it this builder and shows it through the activity's support fragment manager under
 * a fixed tag.
 */
package extra.i.component.ui.dialog;

import android.support.v4.app.FragmentActivity;

public class RegisterSuccessDialog$Builder
{
  LoginDialog loginDialog;
  String message;
  private FragmentActivity activity;

  public RegisterSuccessDialog$Builder(FragmentActivity activity, String message)
  {
    this.activity = activity;
    this.message = message;
  }

  public RegisterSuccessDialog build()
  {
    RegisterSuccessDialog dialog = new RegisterSuccessDialog();
    dialog.builder = this;
    dialog.show(activity.getSupportFragmentManager(), "注册成功弹框");
    return dialog;
  }
}
