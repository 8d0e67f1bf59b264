/*
 * Fills order_list_item_4 rows from Good items, putting the item's name into both the order-number
 * view and the status view, and its date, cut to 10 characters, into the time view. It also hides
 * the divider on the first row and shows or hides a selection tip from the item's selected flag.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.Util;
import extra.i.oldCode.model.Good;

public class DongTaiAdapter extends BaseAdapter<Good> {

    public DongTaiAdapter(Context context) {
        super(context, R.layout.order_list_item_4) ;
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holderFactory, int position) {
        final Good item = getItem(position);
        TextView orderNo = (TextView) holderFactory.findView(R.id.orderNo_textView) ;
        TextView status_textView = (TextView) holderFactory.findView(R.id.status_textView) ;
        TextView orderTime = (TextView) holderFactory.findView(R.id.pay_time_tv) ;
        View divderview = holderFactory.findView(R.id.divderview);
        View selected_tip = holderFactory.findView(R.id.selected_tip);
        if (item != null) {
            orderNo.setText(Util.nullToEmpty(item.getName()));
            status_textView.setText(Util.nullToEmpty(item.getName()));
            String date = Util.nullToEmpty(item.getDate());

            // 最多显示前10个字符
            if(date.length() > 10){
                date = date.substring(0,10) ;
            }
            orderTime.setText(date);
        }
        // Only position 0 hides the divider, and the else branch makes it visible again for any
        // row that is later bound at a non-zero position.
        if (position == 0){
            divderview.setVisibility(View.INVISIBLE);
        }else{
            divderview.setVisibility(View.VISIBLE);
        }
        // The tip is visible for unselected items and invisible for selected ones, and INVISIBLE
        // still keeps the tip's space in the layout.
        if(item.isSelected())
            selected_tip.setVisibility(View.INVISIBLE);
        else
            selected_tip.setVisibility(View.VISIBLE);
    }
}
