/*
 * QQ login callback. After the base listener has rejected null or empty responses, it passes the
 * JSON result to the activity's handleQqToken.
 */
package extra.i.shiju.account.activity;

import org.json.JSONObject;

class LoginActivity$3 extends LoginActivity$BaseUiListener {
  final LoginActivity loginActivity;

  LoginActivity$3(LoginActivity activity) {
    super(activity);
    this.loginActivity = activity;
  }

  @Override
  protected void onJsonResult(JSONObject jsonObject) {
    this.loginActivity.handleQqToken(jsonObject);
  }
}
