/*
 * Shows one recorded network request as a vertical list of formatted rows. The log object comes
 * from the "netLog" extra in onHandleExtras, and onViewState then calls fillDetails to read it.
 * fillDetails wraps each field in color markup with UIHelper.colorText and hands the string to
 * addDetailRow. addDetailRow inflates a label/value row into the detail container, with a divider
 * after it if asked. Rows appear in the order of the calls: URL, timing, method, request headers,
 * parameters, status code, response headers and the formatted response JSON.
 */
package extra.i.shiju.common.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import extra.i.common.util.DateUtil;
import extra.i.common.util.DecimalUtil;
import extra.i.common.util.JsonFormat;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.DateFormats;
import extra.i.component.db.entity.NetWorkLog;
import extra.i.component.helper.UIHelper;
import extra.i.shiju.R;

public class NetWorkLogDetailActivity extends TempBaseActivity {

    @Bind(R.id.detail)
    LinearLayout detail;

    /**
     * Created in onViewState before fillDetails runs, and every row inflation in addDetailRow uses
     * it.
     */
    private LayoutInflater inflater;
    /**
     * Set from the "netLog" extra. Bundle.getParcelable returns null when that key is absent, and
     * fillDetails would then throw on its first getter call.
     */
    private NetWorkLog netWorkLog;

    @Override
    public void inject(ActivityComponent component) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_work_log_detail;
    }

    @Override
    public void onHandleExtras(Bundle extras) {
        super.onHandleExtras(extras);
        netWorkLog = extras.getParcelable("netLog");
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);

        setTitle("网络日志详情");

        detail = (LinearLayout) findViewById(R.id.detail);
        inflater = LayoutInflater.from(this);
        // Must follow the inflater assignment above, because each row added here is inflated with
        // it.
        fillDetails();
    }

    private void fillDetails() {
        String uriContent;

        uriContent = UIHelper.colorText("#ff4081",netWorkLog.getUrl());
        // An empty label hides the label view, so the URL row shows only the value, followed by a
        // divider.
        addDetailRow("", uriContent, true);

        uriContent = UIHelper.colorText("#ff6c00",DateUtil.formatMillis(DateFormats.dateTime,netWorkLog.getStartTime()));
        uriContent = String.format("开始时间: %s", uriContent);
        addDetailRow("", uriContent, false);

        uriContent = UIHelper.colorText("#ff6c00",DateUtil.formatMillis(DateFormats.dateTime,netWorkLog.getEndTime()));
        uriContent = String.format("完成时间: %s", uriContent);
        addDetailRow("", uriContent, false);

        // Duration is end time minus start time, passed through DecimalUtil.formatCents with an
        // "s" appended. For example, a start of 1000 and an end of 3500 pass 2500 to the
        // formatter.
        uriContent = UIHelper.colorText("#ff6c00", DecimalUtil.formatCents(netWorkLog.getEndTime()-netWorkLog.getStartTime())+"s");
        uriContent = String.format("所用时间: %s", uriContent);
        addDetailRow("", uriContent, false);

        uriContent = UIHelper.colorText("#ff6c00",netWorkLog.getMethod());
        uriContent = String.format("请求方式: %s", uriContent);
        addDetailRow("", uriContent, true);

        uriContent = UIHelper.colorText("#1884d7",netWorkLog.getUserAgent());
        uriContent = String.format("User-Agent: %s", uriContent);
        // A non-empty label opens a section header. The unlabelled rows that follow read as part
        // of it until the next labelled row.
        addDetailRow("[Request Header]:", uriContent, false);

        uriContent = UIHelper.colorText("#1884d7",netWorkLog.getRequestContentType());
        uriContent = String.format("Content-Type: %s", uriContent);
        addDetailRow("", uriContent, false);

        uriContent = UIHelper.colorText("#5db826",netWorkLog.getParams());
        addDetailRow("[Request Params]:", uriContent, true);

        // Compares the status code as a string. Only exactly "200" is shown with its own value.
        // Any other value, null included, is replaced by "0" in a different color.
        if ("200".equals(netWorkLog.getStatusCode())) {
            uriContent = UIHelper.colorText("#5db826",netWorkLog.getStatusCode());
            addDetailRow("[Respones StatusCode]:", uriContent, false);
        } else {
            uriContent = UIHelper.colorText("#ff0000","0");
            addDetailRow("[Respones StatusCode]:", uriContent, false);
        }

        uriContent = UIHelper.colorText("#1884d7",netWorkLog.getExpires());
        uriContent = String.format("Expires: %s", uriContent);
        addDetailRow("[Respones Header]:", uriContent, false);

        uriContent = UIHelper.colorText("#1884d7",netWorkLog.getTransferEncoding());
        uriContent = String.format("Transfer-Encoding: %s", uriContent);
        addDetailRow("", uriContent, false);

        uriContent = UIHelper.colorText("#1884d7",netWorkLog.getServer());
        uriContent = String.format("Server: %s", uriContent);
        addDetailRow("", uriContent, false);

        uriContent = UIHelper.colorText("#1884d7",netWorkLog.getP3p());
        uriContent = String.format("P3P: %s", uriContent);
        addDetailRow("", uriContent, false);

        uriContent = UIHelper.colorText("#1884d7",netWorkLog.getContentType());
        uriContent = String.format("Content-Type: %s", uriContent);
        addDetailRow("", uriContent, false);

        uriContent = UIHelper.colorText("#1884d7",netWorkLog.getConnection());
        uriContent = String.format("Connection: %s", uriContent);
        addDetailRow("", uriContent, false);

        uriContent = UIHelper.colorText("#1884d7",netWorkLog.getResponseDate());
        uriContent = String.format("Date: %s", uriContent);
        addDetailRow("", uriContent, false);

        uriContent = UIHelper.colorText("#1884d7",netWorkLog.getXFrameOptions());
        uriContent = String.format("X-Frame-Options: %s", uriContent);
        addDetailRow("", uriContent, false);

        uriContent = UIHelper.colorText("#1884d7",netWorkLog.getCookie());
        uriContent = String.format("Set-Cookie: %s", uriContent);
        addDetailRow("", uriContent, false);

        // JsonFormat.formatJson pretty-prints the response body before it is colored. This last
        // row ends with a divider.
        uriContent = UIHelper.colorText("#ba6dbe",JsonFormat.formatJson(netWorkLog.getResponse()));
        addDetailRow("[Respones JSON]:", uriContent, true);
    }

    /**
     * Inflates one row and adds it to the container, then fills it. Both label and value are
     * rendered through Html.fromHtml, so the color markup from colorText takes effect. When
     * showDivider is true, a divider view is added right after the row.
     */
    private void addDetailRow(String label, String detail, boolean showDivider) {
        View v = inflater.inflate(R.layout.inc_label_row, null);
        this.detail.addView(v);
        TextView labelView = (TextView)v.findViewById(R.id.label);
        TextView detailView = (TextView)v.findViewById(R.id.value);
        // A null or empty label hides the label view.
        if (TextUtils.isEmpty(label)) {
            labelView.setVisibility(View.GONE);
        }else{
            labelView.setText(Html.fromHtml(label));
            labelView.setVisibility(View.VISIBLE);
        }
        detailView.setText(Html.fromHtml(detail));
        if (showDivider){
            View divider = inflater.inflate(R.layout.inc_divider, null);
            this.detail.addView(divider);
        }
    }

    @Override
    protected boolean useEventBus(){
        // Returns false for the base class's event-bus hook. This screen declares no event handler
        // methods.
        return false;
    }
}
