/*
 * Binds a program list, passed in when the adapter is built, to item_all_program rows showing an
 * image, the name with its source type, the address and note, the price and an expiry line. The
 * expiry line is colored by comparing the current time with a start value and an end value read
 * from the item. Tapping a row opens ProgramInfoActivity for that item's id. context6 supplies the
 * colors and starts the activity.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import extra.i.common.util.DateUtil;
import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.ImgHelper;
import extra.i.component.helper.Util;
import extra.i.oldCode.Constants;
import extra.i.oldCode.model.Good;
import extra.i.shiju.account.activity.ProgramInfoActivity;

import java.util.List;

public class HomeProgramsAdapter extends BaseAdapter<Good> {
    Context context6;

    /**
     * Because programList is handed to setList here, the adapter already has rows when it is
     * attached.
     */
    public HomeProgramsAdapter(Context context, List<Good> programList) {
        super(context, R.layout.item_all_program);
        this.context6 = context;
        setList(programList);
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holderFactory, int position) {
        final Good item = getItem(position);
        View view = holderFactory.findView(R.id.fl_item);
        TextView nameView = (TextView) holderFactory.findView(R.id.name_tv);
        TextView timeTv = (TextView) holderFactory.findView(R.id.summary_tv);
        TextView validPeriodTv = (TextView) holderFactory.findView(R.id.validPeriod_tv);
        ImageView imageView = (ImageView) holderFactory.findView(R.id.image_View);
        TextView summaryView = (TextView) holderFactory.findView(R.id.price_tv);

        if (item != null) {
            ImgHelper.displayImage(imageView, item.getImageUrl());
            // The source type is wrapped in full-width parentheses after the name, and the whole
            // string is rendered as HTML, so a name A with type B reads A（B）.
            Util.setHtmlText(nameView, Util.nullToEmpty(item.getName()) + "（" + Util.nullToEmpty(item.getFromType()) + "）");
            // Each &#160; is a non-breaking space, so the four keep the address and note visibly
            // apart after HTML rendering.
            Util.setHtmlText(timeTv, Util.nullToEmpty(item.getAddress()) + "&#160;&#160;&#160;&#160;" + Util.nullToEmpty(item.getNote()));
            // The off value follows a yuan sign, and the combined string is rendered as HTML.
            Util.setHtmlText(summaryView, Util.nullToEmpty("￥" + item.getOff()));
            validPeriodTv.setText("有效期至：" + Util.nullToEmpty(item.getEndDateTime()));
            // 当前时间处于有效期内
            if (DateUtil.isNotLaterThan(item.getOldPrice(), DateUtil.getCurrentDateTime()) &&
                    DateUtil.isNotLaterThan(DateUtil.getCurrentDateTime(), item.getNewPrice())) {
                validPeriodTv.setTextColor(context6.getResources().getColor(R.color.text_color2));
            } else {
                validPeriodTv.setTextColor(context6.getResources().getColor(R.color.text_color_expired));
            }
            nameView.setTextColor(context6.getResources().getColor(R.color.text_color_b));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context6, ProgramInfoActivity.class);
                    intent.putExtra(Constants.nidKey, item.getId());
                    context6.startActivity(intent);
                }
            });
        }
    }
}
