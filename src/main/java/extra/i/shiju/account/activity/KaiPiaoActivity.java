/*
 * Form screen that collects invoice details for the order ids passed in the launching intent and
 * submits them through a background task. The header submit button runs submit(), which trims each
 * input and checks the inputs in a fixed order; the first empty field gets a prompt toast, and
 * checking stops there. Tapping zhuTiTv opens a bottom list with two fixed choices, and the
 * selected one becomes zhuTiTv's text and is sent with the request.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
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

import java.util.ArrayList;

public class KaiPiaoActivity extends TempBaseActivity {

    public static final String TAG = KaiPiaoActivity.class.getSimpleName();
    @Bind(R.id.companyName) EditText companyName;
    @Bind(R.id.zhuTiTv) TextView zhuTiTv;
    @Bind(R.id.receiveName) EditText receiveName;
    @Bind(R.id.tel) EditText tel;
    @Bind(R.id.address) EditText address;
    @Bind(R.id.mailCode) EditText mailCode;
    /**
     * Read from the "orderIds" intent extra in initViews and sent unchanged with the request.
     */
    String orderIds;
    @Bind(R.id.scollview) ScrollView scollview;

    @Override
    public void inject(ActivityComponent component) {
        component.injectKaiPiaoActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kai_piao;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle("发票信息");
        initViews();
        scollview.scrollTo(0, 0);
    }

    @Override protected void onPause() {
        super.onPause();
    }

    private void initViews() {
        orderIds = Util.nullToEmpty(getIntent().getStringExtra("orderIds"));
        setHeadBarButton(R.string.btn_submit, new KaiPiaoActivity$1(this));
    }

    final void submit() {
        String strCompM = companyName.getText().toString().trim();
        String strNameM = receiveName.getText().toString().trim();
        String strTelM = tel.getText().toString().trim();
        String strAddM = address.getText().toString().trim();
        String strMailM = mailCode.getText().toString().trim();
        // When orderIds is empty, submit returns without a toast and without a request.
        if (!TextUtils.isEmpty(orderIds)) {
            // The fields are checked in the order company, recipient, telephone, address, mail
            // code, so each tap reports only the first empty one.
            if (TextUtils.isEmpty(strCompM)) {
                ToastHelper.showToast("请输入公司名称");
            } else if (TextUtils.isEmpty(strNameM)) {
                ToastHelper.showToast("请输入收件人");
            } else if (TextUtils.isEmpty(strTelM)) {
                ToastHelper.showToast("请输入电话");
            } else if (TextUtils.isEmpty(strAddM)) {
                ToastHelper.showToast("请输入收件地址");
            } else if (TextUtils.isEmpty(strMailM)) {
                ToastHelper.showToast("请输入邮编");
            } else {
                TaskHelper.execute("kaiPiao",
                        new KaiPiaoActivity$2(this, this, strCompM, strNameM, strMailM, strTelM, strAddM));
            }
        }
    }

    @OnClick(R.id.zhuTiTv)
    public void onClick() {
        // A new items list is built on each tap, and the same instance goes to both the dialog and
        // the listener, so the selected position indexes the list that was shown.
        final ArrayList<String> items = new ArrayList<>();
        items.add("个人");
        items.add("企业");
        DialogHelper.showListBottomDialog(this, "请选择发票主体", items, Gravity.CENTER, new KaiPiaoActivity$3(this, items));
    }
}
