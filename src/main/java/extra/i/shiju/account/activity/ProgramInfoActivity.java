/*
 * Shows one project's details, fetched by the id passed in the launching intent, and lets the user
 * share, buy or add it to the cart. onViewState reads the id and starts loadProgramInfo, whose
 * background task hands a successful result to showProgramInfo. That method stores the result in
 * programInfo, which the share and buy buttons check before acting, and rebuilds the rows inside
 * infoContent. Buying opens a payment screen for a result, and a successful return reloads and
 * redraws the page. Adding to the cart runs a second task and closes the page on success.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.common.util.DateUtil;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.ShareHelper;
import extra.i.component.helper.TaskHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.helper.Util;
import extra.i.component.share.ShareModel;
import extra.i.component.thread.SimpleTask;
import extra.i.oldCode.Constants;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.ReturnObject;
import extra.i.shiju.account.model.ProgramInfo;
import extra.i.shiju.common.activity.WebViewActivity;

/**
 * 项目信息
 */
public class ProgramInfoActivity extends TempBaseActivity {

	@Bind(R.id.info_content) LinearLayout infoContent;
	@Bind(R.id.btn_buy) Button btnBuy;
	@Bind(R.id.btn_cart) Button btnCart;
	@Bind(R.id.projectinfo_notbuying_scrollview) ScrollView notBuySv;
	@Bind(R.id.area_notbuying_bottom) LinearLayout areaNotBuyBottom;

	/**
	 * Read from the intent extra under Constants.nidKey, or 0 if the extra is absent; the same
	 * value keys the detail request, the cart request and the purchase intent.
	 */
	long programId; // 项目id
    /**
     * Null until the first successful load; share and buy ignore taps while it is null.
     */
    ProgramInfo programInfo; // 项目信息对象

	@Override
	public void inject(ActivityComponent component) {
		component.injectProgramInfoActivity(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_projectinfo;
	}

	@Override
	public void onViewState(Bundle savedInstanceState) {
		setTitle(R.string.programinfo);
        initRightButton();
		// 获取传递参数
        programId = getIntent().getLongExtra(Constants.nidKey, 0);
		// 获取项目信息
        loadProgramInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 实例化右上角按钮
	 */
	private void initRightButton() {
		// Taps before the project has loaded are ignored, because the share model is built from
		// programInfo's image URL, name, share URL and other info.
		addHeadBarButton(R.drawable.nav_btn_share, new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (programInfo != null) {
					ShareModel shareModel = new ShareModel();
					shareModel.setImageUrl(programInfo.getImageUrl());
					shareModel.setTitle(programInfo.getName());
					shareModel.setUrl(programInfo.getShareUrl());
					shareModel.setContent(programInfo.getOtherInfo());
					ShareHelper.disableDialog(ProgramInfoActivity.this);
					ShareHelper.showShareDialogWithModel(ProgramInfoActivity.this, shareModel);
				}
			}
		});
	}

    /**
     * 获取项目信息
     */
    private void loadProgramInfo() {
        TaskHelper.execute("getProgramInfo", new SimpleTask<ProgramInfo>(this) {
            @Override
            public ProgramInfo compute() {
                // The request is made in compute, and onSuccess then branches on the result's
                // code, where 0 means the data is usable.
                return HttpManager.getProjectInfo(programId);
            }

            // A non-zero code leaves the page as it was and shows the server message, or the
            // unknown-error string when that message is null or empty.
            @Override
            public void onSuccess(ProgramInfo Ret) {
                // 获取的项目信息
                if (Ret.getCode() == 0) {
                    showProgramInfo(Ret);
                }
                // 获取的项目信息失败
                else {
                    // 如果获取不到错误信息，展示未知错误信息
                    if (TextUtils.isEmpty(Ret.getMessage())) {
                        ToastHelper.showToast(ProgramInfoActivity.this.getString(R.string.unknown_error));
                    } else {
                        ToastHelper.showToast(Ret.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 显示项目信息
     */
    private void showProgramInfo(ProgramInfo programInfo) {
        // Storing the result first enables share and buy; clearing infoContent keeps a reload
        // after payment from appending a second copy of every row.
        this.programInfo = programInfo;
        infoContent.removeAllViews();
        // Category 1 shows full project and contact details and always hides the purchase bar; any
        // other category shows a shorter summary with price and link rows, and the purchase bar
        // then depends on the sale window.
        if (programInfo.getCategory() == 1) {
            addInfoRow("项目名称", programInfo.getName());
            addInfoRow("项目行业", programInfo.getIndustry());
            addInfoRow("项目类型", programInfo.getProjectType());
            addInfoRow("投资方式", programInfo.getInvestmentMode());
            addInfoRow("投资额度", programInfo.getInvestmentAmount());
            addInfoRow("用地面积", programInfo.getLandArea());
            // Only the exact string "0" shows 否; null, "1" or any other value shows 是.
            addInfoRow("是否有污染", "0".equals(programInfo.getPollution()) ? "否" : "是");
            addInfoRow("拟投资地区", programInfo.getRegion());
            addInfoRow("项目来源", programInfo.getSource());
            addSimpleRow("项目其它信息", programInfo.getOtherInfo());
            addInfoRow("企业类型", programInfo.getEnterpriseType());
            addInfoRow("公司名称", programInfo.getCompanyName());
            addInfoRow("规模", programInfo.getScale());
            addInfoRow("地址", programInfo.getAddress());
            addInfoRow("项目联系人", programInfo.getContact());
            addInfoRow("电话", programInfo.getPhone());
            addInfoRow("手机", programInfo.getMobile());
            addInfoRow("传真", programInfo.getFax());
            addInfoRow("E-mail", programInfo.getEmail());
            addDisclaimerRow("免责声明", "http://www.company.example/app/disclaimer");
            areaNotBuyBottom.setVisibility(View.GONE);
        }
        else {
            addInfoRow("投资企业属性", programInfo.getEnterpriseType());
            addInfoRow("投资企业行业", programInfo.getIndustry());
            addInfoRow("投资偏向地区", programInfo.getRegion());
            addInfoRow("预计投资规模", programInfo.getInvestmentAmount());
            addInfoRow("企业规模", programInfo.getScale());
            addInfoRow("是否有污染", "0".equals(programInfo.getPollution()) ? "否" : "是");
            // The empty suffix leaves the suffix view with its layout text, and the link label
            // wraps the info type, so an info type X reads （何为X）.
            addLinkInfoRow("本条信息类型", programInfo.getInfoType(), "", "（何为" + programInfo.getInfoType() + "）", "http://www.company.example/app/project-type");
            // This row reuses the info type as its value and appends 元 to the price, so a price of
            // 20 shows the suffix 20元.
            addLinkInfoRow("本条信息售价", programInfo.getInfoType(), programInfo.getPrice() + "元", "（定价标准）","http://www.company.example/app/price-standard");
            addInfoRow("项目来源", programInfo.getSource());
            addSimpleRow("项目其它信息", programInfo.getOtherInfo());
            // A null URL makes this a plain, unclickable line.
            addDisclaimerRow("了解公司名称及更多信息，请先支付", null);
            // The bar shows only when DateUtil.isNotLaterThan holds for sale start against now and
            // for now against sale end, and the sale state is 1; a state of 0 hides it even inside
            // the window.
            if (DateUtil.isNotLaterThan(programInfo.getSaleStartTime(), DateUtil.getCurrentDateTime()) && DateUtil.isNotLaterThan(DateUtil.getCurrentDateTime(), programInfo.getSaleEndTime()) && programInfo.getSaleState() == 1) {
                areaNotBuyBottom.setVisibility(View.VISIBLE);
            } else {
                areaNotBuyBottom.setVisibility(View.GONE);
            }
        }
        // Returns to the top so a redraw after reloading starts at the first row.
        notBuySv.scrollTo(0, 0);
    }

    /**
     * The label goes to view v and the value to view k through Util.setHtmlText; rows are appended
     * in call order, which fixes their order on screen.
     */
    private void addInfoRow(String label, String value) {
        LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.listcell_projectinfo, null);
        ((TextView) row.findViewById(R.id.v)).setText(Util.nullToEmpty(label));
        Util.setHtmlText((TextView) row.findViewById(R.id.k), value);
        infoContent.addView(row);
    }

    private void addSimpleRow(String label, String value) {
        LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.listcell_projectinfo_simple, null);
        ((TextView) row.findViewById(R.id.v)).setText(Util.nullToEmpty(label));
        Util.setHtmlText((TextView) row.findViewById(R.id.k), value);
        infoContent.addView(row);
    }

    /**
     * The label passes through Util.nullToEmpty but the value is set as given; the suffix is
     * written only when non-empty, and the link opens WebViewActivity only when linkUrl is
     * non-empty.
     */
    private void addLinkInfoRow(String label, String value, String suffix, String linkString, final String linkUrl) {
        LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.listcell_projectinfo_link, null);
        ((TextView) row.findViewById(R.id.v)).setText(Util.nullToEmpty(label));
        ((TextView) row.findViewById(R.id.tvlink)).setText(linkString);
        // 值文本
        ((TextView) row.findViewById(R.id.company_type)).setText(value);
        if (!TextUtils.isEmpty(suffix)) {
            ((TextView) row.findViewById(R.id.suffix)).setText(suffix);
        }
        if (!TextUtils.isEmpty(linkUrl)) {
            row.findViewById(R.id.tvlink).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProgramInfoActivity.this, WebViewActivity.class);
                    intent.putExtra("url", linkUrl);
                    intent.putExtra("from_type", "outsite");
                    startActivity(intent);
                }
            });
        }
        infoContent.addView(row);
    }

    /**
     * The label goes through Util.setHtmlText; a non-empty URL also gives it the primary colour
     * and makes it open WebViewActivity, as link rows do.
     */
    private void addDisclaimerRow(String label, final String linkUrl) {
        LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.listcell_projectinfo_link_nounderline, null);
        Util.setHtmlText((TextView) row.findViewById(R.id.v), label);
        if (!TextUtils.isEmpty(linkUrl)) {
            ((TextView) row.findViewById(R.id.v)).setTextColor(getResources().getColor(R.color.primarycolor));
            row.findViewById(R.id.v).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProgramInfoActivity.this, WebViewActivity.class);
                    intent.putExtra("url", linkUrl);
                    intent.putExtra("from_type", "outsite");
                    startActivity(intent);
                }
            });
        }
        infoContent.addView(row);
    }

    /**
     * 按下购买
     */
    @OnClick({R.id.btn_buy, R.id.btn_cart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:
                // Buy needs the loaded info for its price, so the tap is ignored until then; a
                // logged-out user is sent to LoginActivity, and the purchase is not resumed
                // afterwards.
                if (programInfo != null) {
                    if (UserHelper.isLoggedIn()) {
                        Intent intent = new Intent(this, ClientSDKActivity.class);
                        // The id is sent as a string under programIds; request code 11 is what
                        // onActivityResult matches to reload.
                        intent.putExtra("programIds", "" + programId);
                        intent.putExtra("price", programInfo.getPrice());
                        startActivityForResult(intent, 11);
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                }
                break;
            case R.id.btn_cart:
                // Unlike buy, adding to the cart needs only programId, so it works even before the
                // details have loaded.
                if (UserHelper.isLoggedIn()) {
                    this.addToCart();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * 加入购物车
     */
    private void addToCart() {
        TaskHelper.execute("addToCart", new SimpleTask<ReturnObject>(this) {
            @Override
            public ReturnObject compute() {
                return HttpManager.addToCart(programId);
            }

            @Override
            public void onSuccess(ReturnObject Ret) {
                // On code 0 the page closes after the toast; other codes keep it open and show the
                // message or the unknown-error text.
                if (Ret.getCode() == 0) { // 成功
                    // 提示并关闭页面
                    ToastHelper.showToast(getString(R.string.add_to_cart_success_tips));
                    finish();
                } else { // 失败
                    if (TextUtils.isEmpty(Ret.getMessage())) {
                        ToastHelper.showToast(ProgramInfoActivity.this.getString(R.string.unknown_error));
                    } else {
                        ToastHelper.showToast(Ret.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Only request 11 with RESULT_OK reloads; a cancelled payment leaves the current data and
     * purchase bar as they are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 在ClientSDK支付中，如果支付完成，则刷新项目信息
        if (requestCode == 11 && resultCode == RESULT_OK) {
            loadProgramInfo();
        }
    }
}
