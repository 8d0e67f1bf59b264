/*
 * Fills the rows of a network-log list from NetWorkLog entries. Each row shows the response body,
 * the formatted time, and the HTTP method followed by the URL. Status code "200", compared as a
 * string, shows "200" in green with normal body colours. Any other status, including null, shows
 * "0" and turns every text red. A null item leaves the row unfilled.
 */
package extra.i.shiju.common.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.widget.TextView;

import extra.i.common.util.DateUtil;
import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.db.entity.NetWorkLog;
import extra.i.component.helper.UIHelper;

public class NetWorkLogAdapter extends BaseAdapter<NetWorkLog> {
    public NetWorkLogAdapter(Context context) {
        super(context, R.layout.shiju_common_adt_rst_net_work_log);
    }

    @Override public void bindView(BaseAdapter$ViewHolderFactory viewHolderFactory, int position) {
        TextView messageTxtView = (TextView) viewHolderFactory.findView(R.id.messageTxtView);
        TextView methodTxtView = (TextView) viewHolderFactory.findView(R.id.methodTxtView);
        TextView timeTxtView = (TextView) viewHolderFactory.findView(R.id.timeTxtView);
        TextView contentTxtView = (TextView) viewHolderFactory.findView(R.id.contentTxtView);

        NetWorkLog networkLog = getItem(position);

        if (networkLog != null) {
            contentTxtView.setText(networkLog.getResponse());
            timeTxtView.setText(DateUtil.formatDateTime(networkLog.getTime()));
            // For example, method "GET" and URL "/api/list" display as "GET /api/list".
            methodTxtView.setText(String.format("%s %s", networkLog.getMethod(), networkLog.getUrl()));

            if ("200".equals(networkLog.getStatusCode())) {
                messageTxtView.setText(networkLog.getStatusCode());
                messageTxtView.setTextColor(UIHelper.getColor2(R.color.material_green));

                contentTxtView.setTextColor(UIHelper.getColor2(R.color.Black1));
                timeTxtView.setTextColor(UIHelper.getColor2(R.color.Gray));
                methodTxtView.setTextColor(UIHelper.getColor2(R.color.DimGray));
            } else {
                messageTxtView.setText("0");
                messageTxtView.setTextColor(UIHelper.getColor2(R.color.Red));

                contentTxtView.setTextColor(UIHelper.getColor2(R.color.Red));
                timeTxtView.setTextColor(UIHelper.getColor2(R.color.Red));
                methodTxtView.setTextColor(UIHelper.getColor2(R.color.Red));
            }
        }
    }
}
