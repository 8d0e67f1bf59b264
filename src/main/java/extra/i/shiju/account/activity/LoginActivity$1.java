/*
 * Handles a broadcast that carries a third-party login result. It reads the platform type, open ID
 * and nickname from the intent extras, prints them, and then starts an open-ID login on the
 * activity.
 */
package extra.i.shiju.account.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import extra.i.oldCode.util.StringUtil;

class LoginActivity$1 extends BroadcastReceiver {
  final LoginActivity activity;

  LoginActivity$1(LoginActivity loginActivity) {
    this.activity = loginActivity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    int platformType = intent.getIntExtra("other_login_type", 0);
    String openId = intent.getStringExtra("other_login_id");
    String nickName = intent.getStringExtra("other_login_name");
    System.out.println("resp: mPlatformType:" + platformType + " mOpenId:" + openId + " nickName:" + nickName);
    // A missing type extra defaults to 0 and fails this guard, and so does a null or empty ID. For
    // example, type 0 with any ID skips the login.
    if (platformType > 0 && StringUtil.isNotEmpty(openId)) {
      this.activity.loginWithOpenId(openId, platformType, nickName);
    }
  }
}
