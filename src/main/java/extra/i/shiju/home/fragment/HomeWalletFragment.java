/*
 * Shows the user's wallet as a credit gauge, a raised-limit notice, a reject reason, monthly pay
 * info and a service grid. bindView keeps the root view, and initView finds every child in it and
 * sets this fragment as click listener. onResume asks the presenter to load the user. The public
 * bindUser and updateActionButton update the screen from a User, and the panels chosen by
 * updateActionButton read the user stored by bindUser, so bindUser must come first. Action and
 * service clicks go to the presenter, and help opens a web page.
 */
package extra.i.shiju.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import extra.i.common.util.DecimalUtil;
import extra.i.component.base.BaseFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.helper.SysHelper;
import extra.i.component.helper.UIHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.helper.Util;
import extra.i.component.ui.widget.HalfRoundProgressBar;
import extra.i.shiju.R;
import extra.i.shiju.account.model.User;
import extra.i.shiju.common.activity.WebViewActivity;
import extra.i.shiju.home.activity.HomeActivity$OnRefreshData;
import extra.i.shiju.home.adapter.WalletGridAdapter;
import extra.i.shiju.home.presenter.HomeWalletPresenter;

import javax.inject.Inject;

public class HomeWalletFragment extends BaseFragmentWithDelegate
		implements View.OnClickListener, HomeActivity$OnRefreshData {

	@Inject
	HomeWalletPresenter presenter;

	private User user;

	/**
	 * initView finds every child through this view, so bindView must run before onViewState.
	 */
	private View rootView;
	private Button actionButton;
	private View defaultView;
	private HalfRoundProgressBar progressBar;

	private TextView creditText;
	private TextView creditAmountText;

	private TextView titleText;

	private View progressGroup;

	// 额度调高- 字段
	private View creditTopView;
	private TextView creditTopText;

	// 额度相关信息
	private View creditView;


	// 拒绝原因相关信息
	private View rejectView;

	private TextView rejectText;

	private View payInfoView;
	private TextView monthPayText;
	private TextView payDateText;

	private View serviceView;

	/**
	 * Created with no modules; bindUser fills it only when the user has items.
	 */
	private WalletGridAdapter adapter;

	@Override
	public void inject(FragmentComponent fragmentComponent) {
		fragmentComponent.inject(this);

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_home_wallet;
	}

	@Override
	public void bindView(View view) {
		super.bindView(view);
		rootView = view;
	}

	@Override
	public void onViewState(Bundle savedInstanceState) {
		super.onViewState(savedInstanceState);
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the user on every resume, so the wallet reflects changes made in other screens.
		presenter.loadUser();
	}

	private void initView() {
		actionButton = (Button) rootView.findViewById(R.id.action_button);
		progressBar = (HalfRoundProgressBar) rootView
				.findViewById(R.id.wallet_progressBar);
		creditText = (TextView) rootView.findViewById(R.id.credit);
		creditAmountText = (TextView) rootView.findViewById(R.id.credit_amount);
		progressGroup = rootView.findViewById(R.id.progress_group);
		titleText = (TextView) rootView.findViewById(R.id.wallet_title_text);
		creditTopText = (TextView) rootView.findViewById(R.id.credit_top_text);
		defaultView = rootView.findViewById(R.id.default_view);
		creditView = rootView.findViewById(R.id.credit_view);
		creditTopView = rootView.findViewById(R.id.credit_top_view);
		actionButton.setOnClickListener(this);
		rootView.findViewById(R.id.help_btn)
				.setOnClickListener(this);

		rejectView = rootView.findViewById(R.id.reject_view);

		rejectText = (TextView) rootView.findViewById(R.id.reject_text);

		payInfoView = rootView.findViewById(R.id.pay_info_view);
		monthPayText = (TextView) rootView.findViewById(R.id.month_pay_text);
		payDateText = (TextView) rootView.findViewById(R.id.date_pay_text);
		serviceView = rootView.findViewById(R.id.service_view);
		GridView gridView = (GridView) rootView.findViewById(R.id.wallet_grid);
		adapter = new WalletGridAdapter(getAttachedActivity(), null);
		serviceView.setOnClickListener(this);
		gridView.setAdapter(adapter);
		rootView.findViewById(R.id.service_view_toapply_offer)
				.setOnClickListener(this);
	}

	/**
	 * 绑定数据
	 * 
	 * @param user
	 */
	public void bindUser(User user) {
		// updatePayInfo reads this field, so it is set first. An empty item list leaves the grid's
		// previous modules in place.
		this.user = user;
		updatePayInfo();
		if (user.getItems() != null && !user.getItems().isEmpty()) {
			adapter.updateModules(user.getItems());
		}
	}

	/**
	 * 更新按钮
	 * 
	 * @param text
	 *            按钮文本：
	 * @param enable
	 *            按钮是否可点击： true： 可点击 false：不可点击
	 * @param textColor
	 *            文本颜色
	 * @param visible
	 *            按钮是否可见： true ： 可见 false ： 不可见
	 * @param mode
	 *            模式： 1: 默认模式 2: 额度调高显示模式 3：额度显示模式 4: 拒绝原因显示模式
	 */
	public void updateActionButton(int text, boolean enable, int textColor,
			boolean visible, int mode) {
		// Modes 1 to 4 pick the default, raised-limit, credit or reject panel. Any other mode
		// leaves the panels unchanged but still updates the button.
		switch (mode) {
		case 1:
			showDefault();
			break;
		case 2:
			showCreditTop();
			break;
		case 3:
			showCredit();
			break;
		case 4:
			showReject();
			break;
		default:
			break;
		}
		// text and textColor are resource ids: a string id resolved by the activity and a color id
		// resolved by UIHelper.getColor2.
		actionButton.setText(getAttachedActivity().getString(text));
		actionButton.setTextColor(UIHelper.getColor2(textColor));
		actionButton.setEnabled(enable);
		actionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	private void showDefault() {
		defaultView.setVisibility(View.VISIBLE);
		progressGroup.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		creditView.setVisibility(View.GONE);
		progressBar.setFullCredit(0);
		progressBar.setProgress(0);
		rejectView.setVisibility(View.GONE);
	}

	private void showReject() {
		progressGroup.setVisibility(View.GONE);
		defaultView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		creditView.setVisibility(View.GONE);
		creditTopView.setVisibility(View.GONE);
		rejectView.setVisibility(View.VISIBLE);
		// A null reject description becomes an empty string before HTML parsing.
		rejectText.setText(Html.fromHtml(Util.nullToEmpty(user
				.getSelfRejectDesc())));
	}

	private void showCredit() {
		creditTopView.setVisibility(View.GONE);
		defaultView.setVisibility(View.GONE);
		rejectView.setVisibility(View.GONE);

		progressGroup.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		creditView.setVisibility(View.VISIBLE);
		long prsn = 0;
		// Integer division truncates, so for example a creditMoney of 1999 gives a gauge value of
		// 1.
		prsn = user.getCreditMoney() / 1000;
		if (user != null) {
			if (!TextUtils.isEmpty(user.getCreditTop())) {
				// The gauge maximum only changes when a credit top value is present, so a missing
				// one keeps the previous maximum.
				progressBar.setMax(DecimalUtil.parseAmount(user.getCreditTop()));
			}
			// When the available flag is "n", the gauge value is forced to 0 and the
			// credit_available color is used.
			if ("n".equals(user.getAvaliable())) {
				creditText.setTextColor(UIHelper.getColor2(R.color.credit_available));
				prsn = 0;
			} else {
				creditText.setTextColor(UIHelper.getColor2(R.color.credit_unavailable));
			}
			// The gauge is set only when the scaled amount differs from its current progress or
			// the money is zero. For example, creditMoney 50000 with progress already at 50 skips
			// the update.
			if (user.getCreditMoney() / 1000 != progressBar.getProgress()
					|| user.getCreditMoney() == 0) {
				progressBar.setProgress(prsn);
				progressBar.setFullCredit(user.getAmtCredit() / 1000);
			}
			titleText.setText(R.string.wallet_credit_title);
			creditText.setText(DecimalUtil.formatCents(user.getCreditMoney()));
			creditAmountText.setText(getString(R.string.wallet_credit_amount,
					DecimalUtil.formatCents(user.getAmtCredit())));
		}

	}

	private void showCreditTop() {
		progressGroup.setVisibility(View.GONE);
		defaultView.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		rejectView.setVisibility(View.GONE);
		// INVISIBLE rather than GONE keeps the credit area's space, so the layout does not shift
		// in this mode.
		creditView.setVisibility(View.INVISIBLE);
		creditTopView.setVisibility(View.VISIBLE);
		creditTopText.setText(user.getCreditTop());
	}

	private void updatePayInfo() {
		// Logged-out users and users without a service status see only the service entry.
		if (!UserHelper.isLoggedIn()
				|| TextUtils.isEmpty(user.getNewServiceStatus())) {
			serviceView.setVisibility(View.VISIBLE);
			payInfoView.setVisibility(View.GONE);
			return;
		}
		// The status is upper-cased first, so the comparison ignores case.
		if ("USERINFO_ISNULL_MODIFY".equals(user.getNewServiceStatus()
				.toUpperCase())) {
			serviceView.setVisibility(View.VISIBLE);
			payInfoView.setVisibility(View.GONE);
		} else {
			serviceView.setVisibility(View.VISIBLE);
			payInfoView.setVisibility(View.VISIBLE);
			// A positive monthly payment is shown in a highlight color followed by 元; zero or
			// negative shows a plain "0".
			if (user.getMonthPay() > 0) {
				monthPayText.setText(Html
						.fromHtml(UIHelper.colorText("#F93240",
								DecimalUtil.formatCents(user.getMonthPay())) + "元"));
			} else {
				monthPayText.setText(Html.fromHtml(UIHelper.colorText(
						"#FF222222", "0")));
				
			}
			payDateText
					.setText(TextUtils.isEmpty(user.getPayDateComp()) ? getAttachedActivity()
							.getString(R.string.wallet_pay_date_empty) : user
							.getPayDateComp());
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.action_button:
			presenter.onActionClick();
			break;
		case R.id.help_btn:
			intent = new Intent(getAttachedActivity(), WebViewActivity.class);
			// The help URL comes from SysHelper's default info and is passed to WebViewActivity
			// under "url".
			intent.putExtra("url", SysHelper.getAxdDefaultInfo().getHelpUrl());
			startActivity(intent);
			break;
		case R.id.service_view:
		// Both service views share one handler in the presenter.
		case R.id.service_view_toapply_offer:
			presenter.onPayInfoClick();
			break;
		default:
			break;
		}
	}

	@Override
	public void refreshData() {
	}

}
