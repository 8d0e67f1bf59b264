/*
 * Binds Discovery entries to item_discorvery rows, showing an image, a title colored through
 * UIHelper.colorText and rendered as HTML, and a plain summary. Tapping the row opens the entry's
 * action URL through HttpActionHelper, but only when that URL is not empty.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.HttpActionHelper;
import extra.i.component.helper.ImgHelper;
import extra.i.component.helper.UIHelper;
import extra.i.component.helper.Util;
import extra.i.shiju.home.model.Discovery;

public class DiscoveryAdapter extends BaseAdapter<Discovery> {

    public DiscoveryAdapter(Context context) {
        super(context, R.layout.item_discorvery);
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holderFactory, int position) {
        final Discovery item = getItem(position);
        View item_view = holderFactory.findView(R.id.item_view);
        TextView nameView = (TextView) holderFactory.findView(R.id.name_tv);
        TextView summaryView = (TextView) holderFactory.findView(R.id.summary_tv);
        ImageView imageView = (ImageView) holderFactory.findView(R.id.image_View);

        if (item != null) {
            ImgHelper.displayImage(imageView, item.getImageUrl());
            // The string returned by UIHelper.colorText for the title color and title is parsed by
            // Html.fromHtml, so any markup in it is rendered rather than shown as literal text.
            nameView.setText(Html.fromHtml(UIHelper.colorText(item.getTitleColor(), Util.nullToEmpty(item.getTitle()))));
            summaryView.setText(Util.nullToEmpty(item.getSummary()));
            item_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // TextUtils.isEmpty is true for both null and an empty string, so in either
                    // case the tap does nothing.
                    if (!TextUtils.isEmpty(item.getActionUrl())) {
                        // The cast requires getContext() to be a FragmentActivity, and any other
                        // context makes this tap throw ClassCastException.
                        HttpActionHelper.openUrl((FragmentActivity) getContext(), item.getActionUrl());
                    }
                }
            });
        }
    }
}
