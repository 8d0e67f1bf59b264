/*
 * Binds each Good to a list row with a logo image, a name and a date, and opens EntityInfoActivity
 * for that item's id when the row's info area is tapped. A null name or date is shown as empty
 * text through Util.nullToEmpty. The constructor's context is kept so the click handler can start
 * the activity.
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

public class ZhiBoAdapter extends BaseAdapter<Good> {

    Context context12;

    public ZhiBoAdapter(Context context) {
        super(context, R.layout.item_zhiboliebiao);
        context12=context;
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory factory, int position) {
        final Good item = getItem(position);
        View info = factory.findView(R.id.zhibo_info);
        TextView name = (TextView) factory.findView(R.id.tv_name);
        TextView time = (TextView) factory.findView(R.id.tv_time);
        ImageView logoImage = (ImageView) factory.findView(R.id.iv_logo);
        // A null item leaves the row as it was, including any listener set when the view last
        // showed another item.
        if (item != null){
            ImgHelper.displayImage(logoImage, item.getImageUrl());
            name.setText(Util.nullToEmpty(item.getName()));
            time.setText(Util.nullToEmpty(item.getDate()));

            // The listener captures the final item, so each tap sends the id of the item that was
            // bound to the row at that moment.
            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context12, EntityInfoActivity.class);
                    // The id is passed under Constants.nidKey for EntityInfoActivity to read.
                    intent.putExtra(Constants.nidKey, item.getId());
                    context12.startActivity(intent);
                }
            });

        }
    }

}
