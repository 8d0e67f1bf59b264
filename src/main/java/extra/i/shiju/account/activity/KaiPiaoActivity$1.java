/*
 * Listener for the header-bar submit button; it only calls submit(), which checks the form before
 * anything is sent.
 */
package extra.i.shiju.account.activity;

import android.view.View;

class KaiPiaoActivity$1 implements View.OnClickListener {
  final KaiPiaoActivity this$0;

  KaiPiaoActivity$1(KaiPiaoActivity paramKaiPiaoActivity) {
    this$0 = paramKaiPiaoActivity;
  }

  public void onClick(View v) {
    this$0.submit();
  }
}
