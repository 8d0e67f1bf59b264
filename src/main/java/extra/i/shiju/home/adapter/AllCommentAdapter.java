/*
 * Binds each Good in the adapter's list to a row inflated from
 * item_comment_list_of_second_hand_good, filling an image, a name, a date and a summary. The base
 * class supplies the item for a position and resolves view ids through the holder factory, and
 * bindView only copies fields into those views without adding any click handling.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.ImgHelper;
import extra.i.oldCode.model.Good;

public class AllCommentAdapter extends BaseAdapter<Good> {
    private Context context3 ;

    public AllCommentAdapter(Context context) {
        super(context, R.layout.item_comment_list_of_second_hand_good);
        this.context3 = context ;
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holderFactory, int position) {
        final Good item = getItem(position);
        TextView nameView= (TextView) holderFactory.findView(R.id.name_tv);
        TextView summaryView = (TextView) holderFactory.findView(R.id.summary_tv);
        ImageView imageView = (ImageView) holderFactory.findView(R.id.image_View);
        TextView date_tv = (TextView) holderFactory.findView(R.id.date_tv);

        // A null item leaves every view in the row as it was before this call.
        if (item!=null){
            ImgHelper.displayImage(imageView, item.getImageUrl());
            nameView.setText(item.getName());
            date_tv.setText(item.getDate());
            summaryView.setText(item.getSummary());
        }
    }
}
