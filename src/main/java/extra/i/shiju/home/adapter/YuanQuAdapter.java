/*
 * Binds each Good to a numbered list row that shows its name and summary, and opens
 * YuanQuInfoActivity for that item's id when the row's info area is tapped. The context given to
 * the constructor is kept so the click handler can build and start that Intent.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.Util;
import extra.i.oldCode.Constants;
import extra.i.oldCode.model.Good;
import extra.i.shiju.account.activity.YuanQuInfoActivity;

public class YuanQuAdapter extends BaseAdapter<Good> {
    Context context11;

    public YuanQuAdapter(Context context) {
        super(context, R.layout.item_yuanquxingxi);
        context11 = context;
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory factory, int position) {
        final Good item = getItem(position);
        View info = factory.findView(R.id.ll_info);
        TextView name = (TextView) factory.findView(R.id.tv_name);
        TextView summaryText = (TextView) factory.findView(R.id.tv_context);
        // When getItem returns null, nothing in the row is set, including its text and click
        // listener.
        if (item != null) {
            // Numbering starts at 1, so position 0 with the name "A" shows "   1     A", and a
            // null name leaves only the padded number.
            name.setText("   "+(position+1)+"     "+Util.nullToEmpty(item.getName()));
            summaryText.setText(item.getSummary());

            info.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context11, YuanQuInfoActivity.class);
                    // The receiving activity reads the id through Constants.nidKey.
                    intent.putExtra(Constants.nidKey, item.getId());
                    context11.startActivity(intent);
                }
            });

        }
    }
}
