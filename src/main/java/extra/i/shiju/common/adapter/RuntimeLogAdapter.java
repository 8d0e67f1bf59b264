/*
 * Fills the rows of a runtime-log list from RuntimeLog entries. Each row shows the message with
 * the stack trace in parentheses, the formatted time, and the source, and applies no colouring. A
 * null item at a position leaves the row unfilled.
 */
package extra.i.shiju.common.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.widget.TextView;

import extra.i.common.util.DateUtil;
import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.db.entity.RuntimeLog;

public class RuntimeLogAdapter extends BaseAdapter<RuntimeLog> {
    public RuntimeLogAdapter(Context context) {
        super(context, R.layout.shiju_common_adt_rst_runtime_log);
    }

    @Override public void bindView(BaseAdapter$ViewHolderFactory viewHolderFactory, int position) {
        TextView methodTxtView = (TextView) viewHolderFactory.findView(R.id.methodTxtView);
        TextView timeTxtView = (TextView) viewHolderFactory.findView(R.id.timeTxtView);
        TextView contentTxtView = (TextView) viewHolderFactory.findView(R.id.contentTxtView);

        RuntimeLog trace = getItem(position);

        if (trace != null) {
            methodTxtView.setText(String.format("%s(%s)", trace.getMessage(), trace.getStackTrace()));
            timeTxtView.setText(DateUtil.formatDateTime(trace.getTime()));
            contentTxtView.setText(trace.getSource());
        }
    }
}
