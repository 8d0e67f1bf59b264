/*
 * Submits the login form when a keyboard editor action arrives with action ID 6.
 */
package extra.i.shiju.account.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import extra.i.common.util.lang.KeyboardUtils;

class LoginActivity$2 implements TextView.OnEditorActionListener {
  final LoginActivity activity;

  LoginActivity$2(LoginActivity loginActivity) {
    this.activity = loginActivity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean consumed;
    if (actionId == 6) {
      consumed = true;
    } else {
      consumed = false;
    }
    // The keyboard is hidden for both fields before the presenter is called. The presenter
    // receives the raw Editable contents of both fields. Any other action ID returns false, so the
    // editor's default handling still runs.
    if (actionId == 6) {
      KeyboardUtils.hideKeyboard(this.activity, this.activity.userNameEdit);
      KeyboardUtils.hideKeyboard(this.activity, this.activity.userPsdEdit);
      this.activity.presenter.login(this.activity.userNameEdit.getText(), this.activity.userPsdEdit.getText());
    }
    return consumed;
  }
}
