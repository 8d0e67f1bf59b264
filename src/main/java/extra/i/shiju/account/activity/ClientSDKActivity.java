/*
 * Lets the user pick one of two payment channels, then submits either a new order or a charge for
 * an existing order in a background task. The returned message is handed to the Pingpp SDK, which
 * reports the outcome back through onActivityResult. onViewState reads the price and ids from the
 * launching intent. onClick keeps payChannel and the two selection icons in step. submitOrder
 * disables the pay button until a failure or the SDK result enables it again. A successful payment
 * returns RESULT_OK to the caller, and so does a back press on a cart purchase whose order was
 * created.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pingplusplus.android.Pingpp;
import com.pingplusplus.android.PingppLog;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.TaskHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.Util;
import extra.i.component.thread.SimpleTask;
import extra.i.component.ui.HeadBar;
import extra.i.component.ui.HeadBar$OnBackClick;
import extra.i.oldCode.manager.HttpManager;
import extra.i.shiju.account.model.OrderCreateResp;

public class ClientSDKActivity extends TempBaseActivity {

    private static String chargeUrl = "http://218.244.151.190/demo/charge";

    public static final String CHARGE_URL = chargeUrl;

    @Bind(R.id.cash_label)
    TextView cashLabal;

    @Bind(R.id.total_tv)
    TextView totalTv;

    @Bind(R.id.get_cash_btn)
    Button getCashBtn;

    @Bind(R.id.pay_mm_select)
    ImageView payMmSelect;

    @Bind(R.id.pay_mm_lyt)
    RelativeLayout payMmLyt;

    @Bind(R.id.pay_ali_select)
    ImageView payAliSelect;

    @Bind(R.id.pay_ali_lyt)
    RelativeLayout payAliLyt;

    /**
     * 0 means no channel is chosen. onClick sets 12 for the pay_mm_lyt row and 11 for the
     * pay_ali_lyt row, and the pay button does nothing while the value is 0.
     */
    int payChannel = 0;

    private String price = "";

    String orderId;
    String programIds;
    String cartIds;
    boolean fromOrder = false;
    /**
     * Set only when createOrder's response carries a payment message; the back handler reads it.
     */
    boolean orderPaid = false;

    @Override
    public void inject(ActivityComponent component) {
        component.injectClientSDKActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_client_sdk;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        // When true, submitOrder charges the existing orderId instead of creating a new order from
        // programIds and cartIds.
        fromOrder = getIntent().getBooleanExtra("fromOrder", false);

        price = getIntent().getStringExtra("price");
        orderId = getIntent().getStringExtra("orderId");
        programIds = getIntent().getStringExtra("programIds");
        cartIds = getIntent().getStringExtra("cartIds");
        // getStringExtra gives null when the extra is missing, which is why price is passed
        // through nullToEmpty before display.
        totalTv.setText(Util.nullToEmpty(price));

        PingppLog.DEBUG = true;
        setTitle("支付方式");
        setOnBackClick(new HeadBar$OnBackClick() {
            @Override
            public void onBackClick() {
                // RESULT_OK is reported only for a cart checkout (not from an order, cartIds
                // non-empty) whose order the server created; otherwise the caller gets the default
                // result.
                if (!fromOrder && !TextUtils.isEmpty(cartIds) && orderPaid) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
    }

    @OnClick({R.id.get_cash_btn, R.id.pay_mm_lyt, R.id.pay_ali_lyt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_cash_btn:
                // Paying needs a target (programIds or orderId) and a chosen channel. For example,
                // with orderId set but no row selected, payChannel is 0 and the tap does nothing,
                // without any message.
                if ((TextUtils.isEmpty(programIds) && TextUtils.isEmpty(orderId)) || payChannel <= 0) {
                    return;
                }
                submitOrder();
                break;
            case R.id.pay_mm_lyt:
                // Tapping the selected row again clears the choice back to 0. Otherwise the row is
                // selected and the other row's icon is reset, so at most one icon shows
                // select_bg_s.
                if (payChannel == 12) {
                    payMmSelect.setImageDrawable(getResources().getDrawable(R.drawable.select_bg));
                    payChannel = 0;
                } else {
                    payMmSelect.setImageDrawable(getResources().getDrawable(R.drawable.select_bg_s));
                    payAliSelect.setImageDrawable(getResources().getDrawable(R.drawable.select_bg));
                    payChannel = 12;
                }
                break;
            case R.id.pay_ali_lyt:
                if (payChannel == 11) {
                    payAliSelect.setImageDrawable(getResources().getDrawable(R.drawable.select_bg));
                    payChannel = 0;
                } else {
                    payAliSelect.setImageDrawable(getResources().getDrawable(R.drawable.select_bg_s));
                    payMmSelect.setImageDrawable(getResources().getDrawable(R.drawable.select_bg));
                    payChannel = 11;
                }
                break;
            default:
                break;
        }
    }

    /**
     * onActivityResult 获得支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Enabled again for every returned request, cancel included, because submitOrder disabled
        // it before the SDK was opened.
        getCashBtn.setEnabled(true);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Any result code other than RESULT_OK does nothing beyond enabling the button again.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                // 处理返回值
                if ("success".equals(result)) {
                    ToastHelper.showToast("支付成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showPayError(result, data.getExtras().getString("error_msg"), data.getExtras().getString("extra_msg"));
                }
            }
        }
    }

    /**
     * 处理支付结果
     *
     * @param result 结果代码
     * @param errorMsg 错误的信息
     * @param extraMsg 其他信息
     */
    public void showPayError(String result, String errorMsg, String extraMsg) {
        // Joins the non-empty parts with line breaks: result r and errorMsg e with an empty
        // extraMsg give "r\ne".
        String msg = result;
        if (errorMsg != null && errorMsg.length() != 0) {
            msg += "\n" + errorMsg;
        }
        if (extraMsg != null && extraMsg.length() != 0) {
            msg += "\n" + extraMsg;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", null);
        builder.create().show();
    }

    private void submitOrder() {
        // Disabled while the request runs; each failure branch below and onActivityResult turn it
        // back on.
        getCashBtn.setEnabled(false);
        if (fromOrder) { // 从订单钟过来的
            // Both branches share one shape: compute makes the HTTP call, and onSuccess passes the
            // response to handleResult.
            TaskHelper.execute("createOrderContinue", new SimpleTask(this) {
                @Override
                public void onSuccess(Object orderObj) {
                    handleResult((OrderCreateResp) orderObj);
                }

                @Override
                public Object compute() {
                    return requestOrder();
                }

                public OrderCreateResp requestOrder() {
                    return HttpManager.createCharge(orderId, "" + payChannel);
                }

                public void handleResult(OrderCreateResp orderObj) {
                    // Status 0 with a non-empty message means the message is the charge passed to
                    // Pingpp.createPayment. Otherwise orderNo, when present, is shown as the error
                    // text; if not, a network warning is shown.
                    if (orderObj.getStatus() == 0 && !TextUtils.isEmpty(orderObj.getMessage())) {
                        Log.d("charge", orderObj.getMessage());
                        Pingpp.createPayment(ClientSDKActivity.this, orderObj.getMessage());
                    } else {
                        getCashBtn.setEnabled(true);
                        if (TextUtils.isEmpty(orderObj.getOrderNo())) {
                            ToastHelper.showToast(getString(R.string.network_unavaible_warning));
                        } else {
                            ToastHelper.showToast(orderObj.getOrderNo());
                        }
                    }
                }
            });
        } else {
            TaskHelper.execute("createOrder", new SimpleTask(this) {
                @Override
                public void onSuccess(Object orderObj) {
                    handleResult((OrderCreateResp) orderObj);
                }

                @Override
                public Object compute() {
                    return requestOrder();
                }

                public OrderCreateResp requestOrder() {
                    return HttpManager.createOrder(programIds, "" + payChannel, cartIds);
                }

                public void handleResult(OrderCreateResp orderObj) {
                    if (orderObj.getStatus() == 0 && !TextUtils.isEmpty(orderObj.getMessage())) {
                        // Set before the SDK opens, so a back press after the order was created
                        // reports RESULT_OK even if the payment itself did not finish.
                        orderPaid = true;
                        Log.d("charge", orderObj.getMessage());
                        Pingpp.createPayment(ClientSDKActivity.this, orderObj.getMessage());
                    } else {
                        getCashBtn.setEnabled(true);
                        if (TextUtils.isEmpty(orderObj.getOrderNo())) {
                            ToastHelper.showToast(getString(R.string.network_unavaible_warning));
                        } else {
                            ToastHelper.showToast(orderObj.getOrderNo());
                        }
                    }
                }
            });
        }
    }
}
