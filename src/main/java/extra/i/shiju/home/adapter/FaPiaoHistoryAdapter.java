/*
 * Shows OrderInfo records in item_invoice_order rows, labeling the serial number as an invoice
 * number. Several views receive fields that differ from what their ids suggest, so the assignments
 * in bindView, not the view ids, decide what each column displays.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.widget.TextView;

import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.Util;
import extra.i.shiju.account.model.OrderInfo;

public class FaPiaoHistoryAdapter extends BaseAdapter<OrderInfo> {
    private Context context5 ;

    public FaPiaoHistoryAdapter(Context context) {
        super(context, R.layout.item_invoice_order);
        this.context5 = context ;
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holderFactory, int position) {
        final OrderInfo item = getItem(position);
        TextView orderNo_tv = (TextView) holderFactory.findView(R.id.orderNo_tv) ;
        TextView status_tv = (TextView) holderFactory.findView(R.id.status_tv) ;
        TextView item_price_tv = (TextView) holderFactory.findView(R.id.item_price_tv) ;
        TextView pay_time_tv = (TextView) holderFactory.findView(R.id.pay_time_tv) ;

        TextView address_tv = (TextView) holderFactory.findView(R.id.address_tv) ;
        TextView star_time_tv = (TextView) holderFactory.findView(R.id.star_time_tv) ;
        TextView end_time_tv = (TextView) holderFactory.findView(R.id.end_time_tv) ;
        TextView count_tv = (TextView) holderFactory.findView(R.id.count_tv) ;
        if (item != null) {
            // The order serial number is shown after the label meaning "invoice number:".
            orderNo_tv.setText("发票号："+Util.nullToEmpty(item.getOrderSn()));
            status_tv.setText(Util.nullToEmpty(item.getTitle()));

            // Contact goes into address_tv, address into star_time_tv, phone into pay_time_tv,
            // product name into count_tv and description into end_time_tv.
            address_tv.setText(Util.nullToEmpty(item.getContact()));
            star_time_tv.setText(Util.nullToEmpty(item.getAddress()));
            // The amount is made into text by string concatenation and shown after a yuan sign, so
            // an amount of 12.5 reads ￥12.5.
            item_price_tv.setText("￥"+Util.nullToEmpty(""+item.getAmount()));
            pay_time_tv.setText(Util.nullToEmpty(item.getPhone()));
            count_tv.setText(Util.nullToEmpty(item.getProductName()));
            end_time_tv.setText(Util.nullToEmpty(item.getDescription()));
        }
    }
}
