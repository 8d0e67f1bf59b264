/*
 * Withdrawal request screen. The amount comes from the launching intent, and the user switches
 * between Alipay and bank card with onClick(View) and types the payee name and account. For a
 * card, the user picks a bank through onClick(), which loads the list once via TiXianActivity$3
 * and then shows the picker whose choice TiXianActivity$4 stores. The head-bar button calls
 * submitWithdraw, which validates in a fixed order and hands the request to TiXianActivity$2. The
 * package-private fields amount, payType, bankCode and bankList hold the state these helpers
 * share.
 */
package extra.i.shiju.account.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.DialogHelper;
import extra.i.component.helper.TaskHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.Util;
import extra.i.oldCode.model.BaseInfo;
import extra.i.shiju.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现申请页
 */
public class TiXianActivity extends TempBaseActivity {
	public final static String TAG = TiXianActivity.class.getSimpleName();
	@Bind(R.id.cash)
	TextView cash;
	@Bind(R.id.pay_ali_select)
	ImageView payAliSelect;
	@Bind(R.id.pay_ali_lyt)
	RelativeLayout payAliLyt;
	@Bind(R.id.pay_card_select)
	ImageView payCardSelect;
	@Bind(R.id.pay_card_lyt)
	RelativeLayout payCardLyt;
	@Bind(R.id.name)
	EditText name;
	@Bind(R.id.account)
	EditText account;
	@Bind(R.id.scollview)
	ScrollView scollview;
	@Bind(R.id.bank_tv)
	TextView bankTv;
	@Bind(R.id.bank_lyt)
	LinearLayout bankLyt;// 开户银行列表父容器

	String amount;// 需要提现的金额
	/**
	 * 0 means no method is chosen, and onClick(View) only ever sets it to 0, 1 or 2.
	 */
	int payType;// 收款方式（1银行卡支付，2支付宝支付）
	/**
	 * Stays null until a bank is picked from the dialog; submit requires it for a bank card (the
	 * bank row is hidden for Alipay).
	 */
	String bankCode;// 开户银行编号
	/**
	 * Filled only by TiXianActivity$3. While it is empty, each tap on the bank text fetches from
	 * the server.
	 */
	List<BaseInfo> bankList = new ArrayList<>();// 开户银行列表

	@Override
	public void inject(ActivityComponent activityComponent) {
		activityComponent.injectTiXianActivity(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_tixian;
	}

	@Override
	public void onViewState(Bundle savedInstanceState) {
		setTitle("提现申请");
		initAmount();
		// Starts the form scrolled to the top once the amount and head bar are set up.
		scollview.scrollTo(0, 0);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void initAmount() {
		// Reads the amount extra through Util.nullToEmpty. If the result is empty, submitWithdraw
		// does nothing.
		amount = Util.nullToEmpty(getIntent().getStringExtra(
				"amount"));
		cash.setText("￥：" + amount);
		// The head-bar button is the only path that calls submitWithdraw.
		setHeadBarButton(R.string.tixian_submit, new TiXianActivity$1(this));
	}

	final void submitWithdraw() {
		String payeeName = name.getText().toString().trim();
		String payeeAccount = account.getText().toString().trim();

		// With no amount the method returns silently. Otherwise the checks run in order and only
		// the first failure is toasted. For example, Alipay with name and account filled submits
		// even while bankCode is null.
		if (!TextUtils.isEmpty(amount)) {
			if (payType == 0) {
				ToastHelper.showToast("请选择收款方式");
			} else if (TextUtils.isEmpty(payeeName)) {
				ToastHelper.showToast("请输入收款人姓名");
			} else if (TextUtils.isEmpty(payeeAccount)) {
				ToastHelper.showToast("请输入收款人账号");
			} else if (payType == 1 && TextUtils.isEmpty(bankCode)) {
				ToastHelper.showToast("请选择开户银行");
			} else {
				// The activity serves as both the task's owner and its ILoading helper.
				TaskHelper.execute("applyCash",
						new TiXianActivity$2(this, this, payeeName, payeeAccount));
			}
		}
	}

	@OnClick({ R.id.pay_ali_lyt, R.id.pay_card_lyt })
	public void onClick(View v) {
		switch (v.getId()) {
		// A tap on Alipay always hides the bank row. If Alipay is already chosen (payType 2), the
		// tap clears the choice back to 0. Otherwise it selects Alipay and unmarks the card.
		case R.id.pay_ali_lyt:
			bankLyt.setVisibility(View.GONE);
			if (payType == 2) {
				payAliSelect.setImageDrawable(getResources().getDrawable(
						R.drawable.ic_pay_unselected));
				payType = 0;
			} else {
				payAliSelect.setImageDrawable(getResources().getDrawable(
						R.drawable.ic_pay_selected));
				payCardSelect.setImageDrawable(getResources().getDrawable(
						R.drawable.ic_pay_unselected));
				payType = 2;
			}
			break;
		// Mirrors the Alipay case for payType 1, except that the bank row is always shown, even
		// when the card choice is being cleared.
		case R.id.pay_card_lyt:
			bankLyt.setVisibility(View.VISIBLE);
			if (payType == 1) {
				payCardSelect.setImageDrawable(getResources().getDrawable(
						R.drawable.ic_pay_unselected));
				payType = 0;
			} else {
				payCardSelect.setImageDrawable(getResources().getDrawable(
						R.drawable.ic_pay_selected));
				payAliSelect.setImageDrawable(getResources().getDrawable(
						R.drawable.ic_pay_unselected));
				payType = 1;
			}
			break;

		}
	}

	@OnClick(R.id.bank_tv)
	public void onClick() {
		// Uses the cached list when it has entries. Otherwise it loads the list, and
		// TiXianActivity$3 opens the dialog once the reply arrives.
		if (bankList != null && bankList.size() > 0) {
			showBankDialog();
		} else {
			loadBankList();
		}
	}

	/**
	 * 获取字典数据
	 */
	private void loadBankList() {
		TaskHelper.execute("getBankList", new TiXianActivity$3(this, this));
	}

	final void showBankDialog() {
		// Passes bankList itself, so picker positions index straight into it in TiXianActivity$4.
		DialogHelper.showListBottomWithImgDialog(this, "请选择银行", bankList, 16,
				new TiXianActivity$4(this));
	}
}
