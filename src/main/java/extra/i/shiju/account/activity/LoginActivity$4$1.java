/*
 * Runs off the main thread to read a QQ user-info JSON reply. If the reply is a profile, it
 * broadcasts a third-party login carrying the QQ type, the listener's open id and the nickname.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;

import extra.i.oldCode.Constants;

import org.json.JSONException;
import org.json.JSONObject;

class LoginActivity$4$1 extends Thread {
  final LoginActivity$4 listener;
  final Object response;

  LoginActivity$4$1(LoginActivity$4 loginActivity$4, Object obj) {
    this.listener = loginActivity$4;
    this.response = obj;
  }

  @Override
  public void run() {
    JSONObject json = (JSONObject) this.response;
    // Replies without figureurl send nothing. A missing key inside the try ends the run quietly.
    if (json.has("figureurl")) {
      try {
        String nickName = json.getString("nickname");
        json.getString("figureurl_qq_2");
        Intent loginIntent = new Intent("extra.i.shiju.OTHER_LOGIN_ACTION");
        loginIntent.putExtra("other_login_type", Constants.TYPE_QQ);
        loginIntent.putExtra("other_login_id", this.listener.openId);
        loginIntent.putExtra("other_login_name", nickName);
        // The broadcast needs the OTHER_LOGIN permission, the same one LoginActivity requires when
        // it registers its receiver.
        this.listener.activity.sendBroadcast(loginIntent, "extra.i.shiju.permission.OTHER_LOGIN");
      } catch (JSONException e) {
      }
    }
  }
}
