/*
 * Binds withdraw accounts into item_withdraw_cash rows that show the title, the formatted balance
 * and a withdraw button. Subclasses supply withdraw, which the button calls for that row's
 * account.
 */
package extra.i.shiju.account.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import extra.i.common.util.DecimalUtil;
import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.UIHelper;
import extra.i.shiju.account.model.WithdrawAccount;

/**
 * 提现账户
 */
public abstract class WithdrawCashAdapter extends BaseAdapter<WithdrawAccount> {

	public WithdrawCashAdapter(Context context) {
		super(context, R.layout.item_withdraw_cash);
	}

	@Override
	public void bindView(BaseAdapter$ViewHolderFactory viewHolder, final int position) {
		TextView accountTextView = (TextView) viewHolder.findView(R.id.withdraw_account);
		TextView balanceTextView = (TextView) viewHolder.findView(R.id.withdraw_balance);
		Button withdrawCashButton = (Button) viewHolder.findView(R.id.withdraw_cash_btn);
		final WithdrawAccount item = getItem(position);
		// A null item leaves the row's views as they were.
		if (item != null) {
			// Only a positive amount changes the button color to text_highlight.
			if (item.getAmount() > 0) {
				withdrawCashButton.setTextColor(UIHelper.getColor2(R.color.text_highlight));
			}
			withdrawCashButton.setOnClickListener(new View.OnClickListener() {
				// The amount is checked again at click time: above 0 calls withdraw, otherwise a
				// toast reports an insufficient balance.
				@Override
				public void onClick(View v) {
					if (item.getAmount() > 0) {
						// 可提现
						withdraw(item);
					} else {
						ToastHelper.showToast("可提现余额不足！");
					}
				}
			});
			// The amount is passed unchanged to DecimalUtil.formatCents for display.
			balanceTextView.setText(DecimalUtil.formatCents(item.getAmount()));
			accountTextView.setText(item.getTitle());
		}
	}

	/**
	 * 提现
	 */
	public abstract void withdraw(WithdrawAccount withdrawAccount);
}
