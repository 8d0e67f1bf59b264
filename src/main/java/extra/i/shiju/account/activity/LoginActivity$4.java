/*
 * Listener for a Tencent SDK request tied to one open ID. A completed response is wrapped in a
 * LoginActivity$4$1 together with this listener and started. Errors and cancellations do nothing.
 */
package extra.i.shiju.account.activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class LoginActivity$4 implements IUiListener {
  final LoginActivity activity;
  final String openId;

  LoginActivity$4(LoginActivity loginActivity, String str) {
    this.activity = loginActivity;
    this.openId = str;
  }

  @Override
  public void onComplete(Object response) {
    new LoginActivity$4$1(this, response).start();
  }

  @Override
  public void onError(UiError uiError) {
  }

  @Override
  public void onCancel() {
  }
}
