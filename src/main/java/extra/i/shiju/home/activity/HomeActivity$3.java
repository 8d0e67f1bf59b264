/*
 * Handler that forwards push registration requests to JPush, reporting to the activity's
 * tagAliasCallback: message 1001 sets only the alias and 1002 sets only the tags, and any other
 * code is ignored.
 */
package extra.i.shiju.home.activity;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

class HomeActivity$3 extends Handler {
  HomeActivity$3(HomeActivity activity) {
    this.activity = activity;
  }

  final HomeActivity activity;

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 1001:
        // For 1001, obj must be the alias String.
        JPushInterface.setAliasAndTags(activity.getApplicationContext(), (String) msg.obj, null, activity.tagAliasCallback);
        break;
      case 1002:
        // For 1002, obj must be a Set<String>; the unchecked cast throws ClassCastException on
        // anything else.
        JPushInterface.setAliasAndTags(activity.getApplicationContext(), null, (Set<String>) msg.obj, activity.tagAliasCallback);
        break;
      default:

    }
  }
}
