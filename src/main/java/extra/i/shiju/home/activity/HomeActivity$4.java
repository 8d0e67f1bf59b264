/*
 * Push registration callback that turns the JPush result code into one debug log line: 0 logs
 * success, 6002 logs a timeout with a retry hint, and any other code is logged by its number;
 * nothing is retried.
 */
package extra.i.shiju.home.activity;

import cn.jpush.android.api.TagAliasCallback;

import extra.i.component.constants.Logs;

import java.util.Set;

class HomeActivity$4 implements TagAliasCallback {
  HomeActivity$4(HomeActivity activity) {
    this.activity = activity;
  }

  final HomeActivity activity;

  @Override public void gotResult(int code, String alias, Set<String> tags) {

    String logs;
    switch (code) {
      case 0:
        logs = "Set tag and alias success";
        break;
      case 6002:
        logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
        break;
      default:
        logs = "Failed with errorCode = " + code;
    }
    Logs.push.debug("TagAliasCallback:" + logs);

  }
}
