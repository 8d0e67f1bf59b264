/*
 * Fills each row of an uploaded-goods list from a Good: its date and new price, an audit label,
 * and text colours and visibility chosen from the item's status and on-sell flag. Status 0 is
 * checked first, so it decides the row whatever the flag is; only otherwise does the flag, 1 to 4,
 * pick the label. Only flag 3 hides the price, shows the is_open image and gives it a click
 * handler that opens and closes the audit_cont text.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import extra.i.component.helper.Util;
import extra.i.oldCode.model.Good;

@SuppressWarnings("unchecked")
public class MyUploadsAdapter extends extra.i.component.base.BaseAdapter<Good> {
    /**
     * Kept for resource lookups: every colour set in bindView is read through this context.
     */
    private Context context10;

    public MyUploadsAdapter(Context context) {
        super(context, R.layout.activity_my_uploads_item);
        context10 = context;
    }

    @Override
    public void bindView(extra.i.component.base.BaseAdapter$ViewHolderFactory holder, int position) {
        // A null item leaves the row's views as they were; nothing is set.
        final Good item = getItem(position);
        TextView datetime = (TextView) holder.findView(R.id.goods_time);
        TextView auditResults = (TextView) holder.findView(R.id.audit_results);
        TextView newPriceTv = (TextView) holder.findView(R.id.cash_tv);
        ImageView openTv = (ImageView) holder.findView(R.id.is_open);
        final TextView auditCont = (TextView) holder.findView(R.id.audit_cont);
        if (item != null) {
            datetime.setText(Util.nullToEmpty(item.getDate()));
            newPriceTv.setText(Util.nullToEmpty(item.getNewPrice()));
            // Example: status 0 with on-sell flag 3 still takes this branch and shows the pending
            // label with the price visible, because the flag is not looked at.
            if (item.getStatus() ==0) {
                auditResults.setText("待处理");
                datetime.setTextColor(context10.getResources().getColor(R.color.sj_text_paytype));
                auditResults.setTextColor(context10.getResources().getColor(R.color.sj_text_paytype));
                newPriceTv.setTextColor(context10.getResources().getColor(R.color.sj_my_mny));
                newPriceTv.setVisibility(View.VISIBLE);
                openTv.setVisibility(View.GONE);
            } else if (item.getOnSellFlag() ==1) {
                auditResults.setText("通过");
                datetime.setTextColor(context10.getResources().getColor(R.color.sj_text_paytype));
                auditResults.setTextColor(context10.getResources().getColor(R.color.sj_text_paytype));
                newPriceTv.setTextColor(context10.getResources().getColor(R.color.sj_my_mny));
                newPriceTv.setVisibility(View.VISIBLE);
                openTv.setVisibility(View.GONE);
            } else if (item.getOnSellFlag() ==2) {
                auditResults.setText("否决");
                datetime.setTextColor(context10.getResources().getColor(R.color.sj_text_paytype));
                auditResults.setTextColor(context10.getResources().getColor(R.color.sj_text_paytype));
                newPriceTv.setTextColor(context10.getResources().getColor(R.color.sj_my_mny));
                newPriceTv.setVisibility(View.VISIBLE);
                openTv.setVisibility(View.GONE);
            } else if (item.getOnSellFlag() ==3){
                auditResults.setText("完成销售");
                datetime.setTextColor(context10.getResources().getColor(R.color.text_dark));
                auditResults.setTextColor(context10.getResources().getColor(R.color.text_dark));
                newPriceTv.setVisibility(View.GONE);
                openTv.setVisibility(View.VISIBLE);
                // A new listener is set at each bind with flag 3, replacing any earlier one, and
                // it captures this row's auditCont view.
                openTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap flips audit_cont between GONE and VISIBLE; bindView never sets
                        // its visibility, so it starts from the layout or from its last state.
                        if (auditCont.getVisibility() == View.GONE) {
                            auditCont.setVisibility(View.VISIBLE);
                        } else {
                            auditCont.setVisibility(View.GONE);
                        }
                    }
                });
            }else if (item.getOnSellFlag()==4) {
                auditResults.setText("已结算");
                datetime.setTextColor(context10.getResources().getColor(R.color.text_dark));
                auditResults.setTextColor(context10.getResources().getColor(R.color.text_dark));
                newPriceTv.setTextColor(context10.getResources().getColor(R.color.text_dark));
                newPriceTv.setVisibility(View.VISIBLE);
                openTv.setVisibility(View.GONE);
            }
        }
    }
}
