/*
 * Shows Good items in item_tixian_order rows, with the summary after an order-number label, the
 * date, the getNewPrice value after a yuan sign and a space, and a status. Status 2 is shown as a
 * failed transaction in text_color_red, and status 1 as a successful one in text_color2.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.widget.TextView;

import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.Util;
import extra.i.oldCode.model.Good;

public class MyTiXianOrdersAdapter extends BaseAdapter<Good> {
    private Context context9 ;

    public MyTiXianOrdersAdapter(Context context) {
        super(context, R.layout.item_tixian_order);
        this.context9 = context ;
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holderFactory, int position) {
        final Good item = getItem(position);
        TextView orderNo_tv = (TextView) holderFactory.findView(R.id.orderNo_tv) ;
        TextView status_tv = (TextView) holderFactory.findView(R.id.status_tv) ;
        TextView pay_time_tv = (TextView) holderFactory.findView(R.id.pay_time_tv) ;
        TextView item_price_tv = (TextView) holderFactory.findView(R.id.item_price_tv) ;
        if (item != null) {
            orderNo_tv.setText("订单号："+Util.nullToEmpty(item.getSummary()));
            pay_time_tv.setText(Util.nullToEmpty(item.getDate()));
            // Unlike the price lines in the other adapters, this one puts a space between the yuan
            // sign and the amount.
            item_price_tv.setText("￥ "+Util.nullToEmpty(item.getNewPrice()));
            if(item.getStatus() == 2){
                status_tv.setText("交易失败");
                status_tv.setTextColor(context9.getResources().getColor(R.color.text_color_red));
            }else if (item.getStatus() == 1){
                status_tv.setText("交易成功");
                status_tv.setTextColor(context9.getResources().getColor(R.color.text_color2));
            }
        }
    }
}
