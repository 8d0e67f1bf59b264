/*
 * Lists OrderInfo orders in order_list_item_1 rows, each with a checkbox whose checked state
 * mirrors the order's paid flag. Subclasses must implement onOrderChecked, which receives the
 * row's order each time its checkbox is clicked, and the adapter itself never changes the order.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.Util;
import extra.i.shiju.account.model.OrderInfo;

public abstract class MyNoPiaoOrdersAdapter extends BaseAdapter<OrderInfo> {
    private Context context2 ;

    public MyNoPiaoOrdersAdapter(Context context) {
        super(context, R.layout.order_list_item_1);
        this.context2 = context ;
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holderFactory, int position) {
        final OrderInfo item = getItem(position);
        TextView orderNo_tv = (TextView) holderFactory.findView(R.id.orderNo_tv) ;
        TextView item_price_tv = (TextView) holderFactory.findView(R.id.item_price_tv) ;
        TextView pay_time_tv = (TextView) holderFactory.findView(R.id.pay_time_tv) ;
        final CheckBox checkBox = (CheckBox) holderFactory.findView(R.id.checkbox);

        if (item != null) {
            // The product name appears after the order-number label, and the phone field fills the
            // time view.
            orderNo_tv.setText("订单号："+Util.nullToEmpty(item.getProductName()));
            item_price_tv.setText("￥"+Util.nullToEmpty(""+item.getAmount()));

            pay_time_tv.setText(Util.nullToEmpty(item.getPhone()));

            if(item.isPaid()){
                checkBox.setChecked(true);
            }else {
                checkBox.setChecked(false);
            }

            // A click listener is used instead of a checked-change listener, so the setChecked
            // calls made during binding never reach onOrderChecked, and only user taps do.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onOrderChecked(item);
                }
            });
        }
    }

    public abstract void onOrderChecked(OrderInfo item);
}
