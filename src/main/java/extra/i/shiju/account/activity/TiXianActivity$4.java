/*
 * Item listener for the bank picker that maps the tapped position back into activity.bankList and
 * records that bank's form code and name on the page.
 */
package extra.i.shiju.account.activity;

import android.widget.AdapterView;

import extra.i.component.base.IDialog;
import extra.i.component.ui.dialog.ListBottomWithImgDialog;
import extra.i.component.ui.dialog.ListBottomWithImgDialog$OnItemClickListener;
import extra.i.oldCode.model.BaseInfo;

class TiXianActivity$4 implements ListBottomWithImgDialog$OnItemClickListener {
  final TiXianActivity activity;

  TiXianActivity$4(TiXianActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(IDialog dialog, AdapterView<?> parent, int position) {
    // Positions line up with bankList because showBankDialog hands the dialog that same list. A
    // null entry changes nothing.
    BaseInfo obj = activity.bankList.get(position);
    if (obj != null) {
      // This code becomes bankCode, which submitWithdraw requires before sending a bank-card
      // request.
      activity.bankCode = obj.getFormCode();
      activity.bankTv.setText(activity.bankList.get(position).getName());
    }
  }
}
