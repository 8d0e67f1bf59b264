/*
 * Item listener for the bottom list dialog: it writes the chosen entry of items into zhuTiTv by
 * position, so items must be the same list the dialog shows.
 */
package extra.i.shiju.account.activity;

import android.widget.AdapterView;

import extra.i.component.base.IDialog;
import extra.i.component.ui.dialog.ListBottomDialog;
import extra.i.component.ui.dialog.ListBottomDialog$OnItemClickListener;

import java.util.ArrayList;

class KaiPiaoActivity$3 implements ListBottomDialog$OnItemClickListener {
  final KaiPiaoActivity this$0;
  final ArrayList val$items;

  KaiPiaoActivity$3(KaiPiaoActivity paramKaiPiaoActivity, ArrayList paramArrayList) {
    this$0 = paramKaiPiaoActivity;
    val$items = paramArrayList;
  }

  public void onItemClick(IDialog dialog, AdapterView<?> parent, int position) {
    this$0.zhuTiTv.setText((CharSequence) val$items.get(position));
  }
}
