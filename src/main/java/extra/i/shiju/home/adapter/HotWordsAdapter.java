/*
 * Renders each hot-search string as HTML on a button in item_hotwords rows, giving the first word
 * a themed rounded background and the btn_text color.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.widget.Button;

import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.Util;

public class HotWordsAdapter extends BaseAdapter<String> {
    public HotWordsAdapter(Context context) {
        super(context, R.layout.item_hotwords);
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holderFactory, int position) {
        Button hotTv = (Button) holderFactory.findView(R.id.hotwords_tv);
        String item = getItem(position);
        if (item != null) {
            Util.setHtmlText(hotTv, getItem(position));
            // Only position 0 receives the theme background and button text color, which sets the
            // first word apart from the rest.
            if (position == 0) {
                hotTv.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_round_rect_theme));
                hotTv.setTextColor(getContext().getResources().getColor(R.color.btn_text));
            }
        }
    }
}
