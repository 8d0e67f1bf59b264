/*
 * Binds Good items to item_my_program rows showing an image, the name with its source type and the
 * address with its note, all rendered as HTML. Tapping a row starts ProgramInfoActivity from
 * context8, passing the item's id under Constants.nidKey.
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
import extra.i.shiju.account.activity.ProgramInfoActivity;

public class MyProgramsAdapter extends BaseAdapter<Good> {
    Context context8;

    public MyProgramsAdapter(Context context) {
        super(context, R.layout.item_my_program);
        this.context8 = context;
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holderFactory, int position) {
        final Good item = getItem(position);
        View view = holderFactory.findView(R.id.fl_item);
        TextView nameView = (TextView) holderFactory.findView(R.id.name_tv);
        TextView summaryView = (TextView) holderFactory.findView(R.id.summary_tv);
        ImageView imageView = (ImageView) holderFactory.findView(R.id.image_View);

        if (item != null) {
            ImgHelper.displayImage(imageView, item.getImageUrl());
            // Full-width parentheses wrap the source type, so a name A with type B renders as
            // A（B）.
            Util.setHtmlText(nameView, Util.nullToEmpty(item.getName())+"（"+ Util.nullToEmpty(item.getFromType())+"）");
            // Four &#160; non-breaking spaces separate the address from the note after HTML
            // rendering.
            Util.setHtmlText(summaryView, Util.nullToEmpty(item.getAddress()) + "&#160;&#160;&#160;&#160;" + Util.nullToEmpty(item.getNote()));

            // The listener closes over the final item, so each row opens the program it was last
            // bound with, and setting a listener again on rebinding replaces the earlier one.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context8, ProgramInfoActivity.class);
                    intent.putExtra(Constants.nidKey, item.getId());
                    context8.startActivity(intent);
                }
            });
        }
    }
}
