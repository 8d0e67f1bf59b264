/*
 * Click listener bound to zhuTiTv; it calls the activity's no-argument onClick, which opens the
 * bottom list dialog whose choice becomes zhuTiTv's text.
 */
package extra.i.shiju.account.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KaiPiaoActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final KaiPiaoActivity$$ViewBinder this$0;
  final KaiPiaoActivity val$target;

  KaiPiaoActivity$$ViewBinder$1(KaiPiaoActivity$$ViewBinder this$0,
      KaiPiaoActivity paramKaiPiaoActivity) {
    this.this$0 = this$0;
    val$target = paramKaiPiaoActivity;
  }

  public void doClick(View p0) {
    val$target.onClick();
  }
}
