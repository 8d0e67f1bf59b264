/*
 * Fills the rows of an error-log list from ErrorLog entries using the runtime-log row layout. Each
 * row shows message and stack-trace text, the formatted time, and the source. The stack-trace
 * field also picks the colour: "error" turns all three texts red, and "warning" turns them yellow.
 * A null item at a position leaves the row unfilled.
 */
package extra.i.shiju.common.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.widget.TextView;

import extra.i.common.util.DateUtil;
import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.db.entity.ErrorLog;
import extra.i.component.helper.UIHelper;

public class ErrorLogAdapter extends BaseAdapter<ErrorLog> {
    public ErrorLogAdapter(Context context) {
        super(context, R.layout.shiju_common_adt_rst_runtime_log);
    }

    @Override public void bindView(BaseAdapter$ViewHolderFactory viewHolderFactory, int position) {
        TextView methodTxtView = (TextView) viewHolderFactory.findView(R.id.methodTxtView);
        TextView timeTxtView = (TextView) viewHolderFactory.findView(R.id.timeTxtView);
        TextView contentTxtView = (TextView) viewHolderFactory.findView(R.id.contentTxtView);

        ErrorLog errorLog = getItem(position);

        if (errorLog != null) {
            if ("error".equals(errorLog.getStackTrace())) {
                methodTxtView.setTextColor(UIHelper.getColor2(R.color.Red));
                timeTxtView.setTextColor(UIHelper.getColor2(R.color.Red));
                contentTxtView.setTextColor(UIHelper.getColor2(R.color.Red));
            } else if ("warning".equals(errorLog.getStackTrace())) {
                methodTxtView.setTextColor(UIHelper.getColor2(R.color.Yellow));
                timeTxtView.setTextColor(UIHelper.getColor2(R.color.Yellow));
                contentTxtView.setTextColor(UIHelper.getColor2(R.color.Yellow));
            }

            // For example, message "timeout" and stack trace "error" display as "timeout(error)".
            methodTxtView.setText(String.format("%s(%s)", errorLog.getMessage(), errorLog.getStackTrace()));
            timeTxtView.setText(DateUtil.formatDateTime(errorLog.getTime()));
            contentTxtView.setText(errorLog.getSource());
        }
    }
}
