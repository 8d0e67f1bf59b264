/*
 * Binds SearchListVo search results into rows: getCode feeds the image, getIcon the HTML name,
 * getId the price through DecimalUtil.formatCents, and getText picks one of two labels. Tapping a
 * row opens getName as a url in WebViewActivity if it is not empty.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import extra.i.common.util.DecimalUtil;
import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.ImgHelper;
import extra.i.component.helper.Util;
import extra.i.shiju.common.activity.WebViewActivity;
import extra.i.shiju.home.model.SearchListVo;

public class SearchProductAdapter extends BaseAdapter<SearchListVo> {

    public SearchProductAdapter(Context context) {
        super(context, R.layout.activity_search_product_item);
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holder, int position) {
        final SearchListVo item = getItem(position);

        ImageView imageView = (ImageView) holder.findView(R.id.item_image);
        TextView TextShow = (TextView) holder.findView(R.id.name);
        TextView Price = (TextView) holder.findView(R.id.search_price);
        TextView Text = (TextView) holder.findView(R.id.search_text);
        LinearLayout container = (LinearLayout) holder.findView(R.id.search_item_container);

        // A null item sets nothing, not even the click listener.
        if (item != null) {
            ImgHelper.displayImage(imageView, item.getCode());
            Util.setHtmlText(TextShow, item.getIcon());
            // "PRODUCT" selects the instalment label and any other value selects the other label.
            // A null text also selects the other label.
            Text.setText("PRODUCT".equals(item.getText()) ? "支持分期" : "先消费后分期");
            Price.setText(DecimalUtil.formatCents(item.getId()));

            // A new listener is set on each bind and captures this row's item, so a recycled view
            // opens the url of the item it now shows; an empty or null name makes the tap do
            // nothing.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(item.getName())) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        intent.putExtra("url", item.getName());
                        getContext().startActivity(intent);
                    }

                }
            });


        }
    }
}
