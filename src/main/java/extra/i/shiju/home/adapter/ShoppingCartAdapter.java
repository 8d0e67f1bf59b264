/*
 * Shows cart goods with image, name and source type, address and old price, price, and a selection
 * checkbox. The class is abstract: a subclass supplies onSelectChanged, the only thing a checkbox
 * tap does besides the CheckBox's own toggle.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.ImgHelper;
import extra.i.component.helper.Util;
import extra.i.oldCode.model.Good;

@SuppressWarnings("unchecked")
public abstract class ShoppingCartAdapter extends BaseAdapter<Good> {

    public ShoppingCartAdapter(Context context) {
        super(context, R.layout.activity_shopping_chart_item);
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holder, int position) {
        final Good item = getItem(position);
        holder.findView(R.id.item_container);
        TextView GoodsName = (TextView) holder.findView(R.id.goods_name);
        TextView GoodsAttr = (TextView) holder.findView(R.id.goods_proper);
        final TextView GoodsPIce = (TextView) holder.findView(R.id.cash_tv);
        ImageView GoodsImg = (ImageView) holder.findView(R.id.image);
        CheckBox GoodsCheck = (CheckBox) holder.findView(R.id.chart_check_box);
        if (item != null) {

            ImgHelper.displayImage(GoodsImg, item.getImageUrl());

            Util.setHtmlText(GoodsName, Util.nullToEmpty(item.getName()) + "（" + Util.nullToEmpty(item.getFromType())+ "）");

            // &#160; is the HTML non-breaking space entity, so setHtmlText keeps all four as a
            // visible gap rather than folding them into one space.
            Util.setHtmlText(GoodsAttr, Util.nullToEmpty(item.getAddress())+"&#160;&#160;&#160;&#160;"+ Util.nullToEmpty(item.getOldPrice()));


            GoodsPIce.setText("￥" + item.getLongPrice());

            // Set on every bind from the item, because a recycled CheckBox keeps whatever check
            // state it last had.
            if(item.isSelected()){
                GoodsCheck.setChecked(true);
            }else {
                GoodsCheck.setChecked(false);
            }

            GoodsCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSelectChanged(item);
                }
            });

        }
    }

    /**
     * Called with the tapped row's item; bindView reads only item.isSelected, so the check mark
     * after a redraw follows whatever this leaves there.
     */
    public abstract void onSelectChanged(Good item);
}
