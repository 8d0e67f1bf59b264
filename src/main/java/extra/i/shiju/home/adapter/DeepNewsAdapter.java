/*
 * Binds Good items to item_near_by_deep rows showing image, name, date and visit total, and makes
 * the whole row open EntityInfoActivity for that item. The constructor's context is kept in
 * context4 and is used both to build the Intent and to start the activity, so it must be a context
 * that can start activities.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.ImgHelper;
import extra.i.component.helper.Util;
import extra.i.oldCode.Constants;
import extra.i.oldCode.model.Good;
import extra.i.shiju.account.activity.EntityInfoActivity;

public class DeepNewsAdapter extends BaseAdapter<Good> {
    Context context4;

    public DeepNewsAdapter(Context context) {
        super(context, R.layout.item_near_by_deep);
        this.context4 = context;
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holderFactory, int position) {
        final Good item = getItem(position);
        View view = holderFactory.findView(R.id.fl_item);
        TextView nameView = (TextView) holderFactory.findView(R.id.name_tv);
        // The view with id pay_time_tv is held as summaryView here, and it receives the item's
        // date rather than a summary.
        TextView summaryView = (TextView) holderFactory.findView(R.id.pay_time_tv);
        TextView sellNum_tv = (TextView) holderFactory.findView(R.id.sell_num_tv);
        ImageView imageView = (ImageView) holderFactory.findView(R.id.image_View);

        if (item != null) {
            ImgHelper.displayImage(imageView, item.getImageUrl());
            nameView.setText(Util.nullToEmpty(item.getName()));
            summaryView.setText(Util.nullToEmpty(item.getDate()));
            // Concatenating with an empty string turns the visit total into its text form, so a
            // total of 42 shows as "42".
            sellNum_tv.setText(item.getVisitTotal() + "");

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context4, EntityInfoActivity.class);
                    // The item's id is sent under Constants.nidKey, and the anonymous listener
                    // captures the final item, so each row opens the item it was bound with.
                    intent.putExtra(Constants.nidKey, item.getId());
                    context4.startActivity(intent);
                }
            });
        }
    }
}
