/*
 * Binds OrderInfo orders to item_order rows showing the order label, the total, the status and a
 * nested list of the order's programs built by addPrograms. Statuses 0, 1 and 2 mean pending, paid
 * and abandoned, and only pending orders show the pay and pay-later buttons. Button taps go to the
 * hosting context when it implements OrderAct, so the host handles payment, and addPrograms also
 * casts that context to Activity in order to inflate program rows.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.ImgHelper;
import extra.i.component.helper.Util;
import extra.i.shiju.account.model.OrderAct;
import extra.i.shiju.account.model.OrderInfo;
import extra.i.shiju.account.model.ProgramInfo;

import java.util.List;

public class MyOrdersAdapter extends BaseAdapter<OrderInfo> {
    Context context7;

    public MyOrdersAdapter(Context context) {
        super(context, R.layout.item_order);
        this.context7 = context;
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holderFactory, int position) {

        final OrderInfo item = getItem(position);
        TextView orderNo_tv = (TextView) holderFactory.findView(R.id.orderNo_tv);
        TextView status_tv = (TextView) holderFactory.findView(R.id.status_tv);
        LinearLayout programs_ll = (LinearLayout) holderFactory.findView(R.id.programs_ll);
        TextView item_price_tv = (TextView) holderFactory.findView(R.id.item_price_tv);
        Button pay_btn = (Button) holderFactory.findView(R.id.pay_btn);
        Button payLater_btn = (Button) holderFactory.findView(R.id.payLater_btn);

        if (item != null) {
            orderNo_tv.setText("订单号：" + Util.nullToEmpty(item.getProductName()));
            // The total follows a label meaning "total:" and a yuan sign, so an amount of 99 reads
            // 合计：￥99.
            item_price_tv.setText("合计：￥" + Util.nullToEmpty("" + item.getAmount()));

            // When an order has no programs, programs_ll is cleared, so a recycled row does not
            // show the previous order's programs.
            if (item.getPrograms() != null && item.getPrograms().size() > 0)
                addPrograms(programs_ll,item.getPrograms());
            else
                programs_ll.removeAllViews();
            // Each branch sets the text, the color and both buttons together, so binding a row to
            // an order with another status fully switches its look.
            if (item.getStatus() == 0) {
                status_tv.setText("待支付");
                status_tv.setTextColor(context7.getResources().getColor(R.color.text_color_red));
                pay_btn.setVisibility(View.VISIBLE);
                payLater_btn.setVisibility(View.VISIBLE);
            } else if (item.getStatus() == 1) {
                status_tv.setText("支付完成");
                status_tv.setTextColor(context7.getResources().getColor(R.color.text_color2));
                pay_btn.setVisibility(View.GONE);
                payLater_btn.setVisibility(View.GONE);
            } else if (item.getStatus() == 2) {
                status_tv.setText("放弃支付");
                status_tv.setTextColor(context7.getResources().getColor(R.color.text_color2));
                pay_btn.setVisibility(View.GONE);
                payLater_btn.setVisibility(View.GONE);
            }

            // Pay later calls onOrderPaid and pay calls onOrderCreated on the host, and if the
            // context is not an OrderAct both taps do nothing.
            payLater_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context7 instanceof OrderAct) {
                        ((OrderAct) context7).onOrderPaid(item);
                    }
                }
            });
            pay_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context7 instanceof OrderAct){
                        ((OrderAct) context7).onOrderCreated(item);
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the row's program list from scratch. It removes every old child view, then inflates
     * one item_selected_program_4_order view for each program and appends it in list order. Null
     * entries are skipped and add no view, so a list of three programs with one null yields two
     * rows. Because inflation uses a null parent, no parent layout parameters are applied to the
     * inflated root.
     */
    private void addPrograms(LinearLayout linearLayout, List<ProgramInfo> programList) {
        linearLayout.removeAllViews();
        for (ProgramInfo item : programList) {
            // The cast requires context7 to be an Activity, because the layout inflater is taken
            // from it.
            LinearLayout view = (LinearLayout) ((Activity) context7).getLayoutInflater().inflate(R.layout.item_selected_program_4_order, null);
            TextView nameView = (TextView) view.findViewById(R.id.name_tv);
            TextView summaryView = (TextView) view.findViewById(R.id.summary_tv);
            ImageView imageView = (ImageView) view.findViewById(R.id.image_View);
            TextView item_price_tv = (TextView) view.findViewById(R.id.price_tv);

            if (item != null) {
                ImgHelper.displayImage(imageView, item.getImageUrl());
                Util.setHtmlText(nameView, Util.nullToEmpty(item.getName())+"（"+ Util.nullToEmpty(item.getEnterpriseType())+"）");
                // Four &#160; entities keep the region and the investment amount visibly apart
                // after HTML rendering.
                Util.setHtmlText(summaryView, Util.nullToEmpty(item.getRegion()) + "&#160;&#160;&#160;&#160;" + Util.nullToEmpty(item.getInvestmentAmount()));
                item_price_tv.setText(Util.nullToEmpty(item.getPrice()));
                linearLayout.addView(view);
            }
        }
    }
}
