/*
 * Single-method callback through which the download binder reports results to the update screen as
 * plain objects.
 */
package extra.i.shiju.account.activity;

public interface NotificationUpdateActivity$ICallbackResult {

  void onResult(Object result);
}
