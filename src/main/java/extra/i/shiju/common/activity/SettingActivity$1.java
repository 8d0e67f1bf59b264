/*
 * Login listener that requireLogin hands to LoginDialog. It keeps the activity and the request
 * code of the action that asked for login.
 */
package extra.i.shiju.common.activity;

import extra.i.component.listener.LoginListener;

class SettingActivity$1 implements LoginListener {
  final SettingActivity activity;

  final int requestCode;

  SettingActivity$1(SettingActivity activity, int requestCode) {
    this.activity = activity;
    this.requestCode = requestCode;
  }

  @Override
  public void onLogin(int requestCode) {

  }
}
