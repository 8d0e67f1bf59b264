/*
 * Shows a list of strings as HTML text, each with one of two left-side icons picked by the public
 * type field, and hides the divider under the last row. The type applies to every row; setType
 * only stores it and does not redraw.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.Util;

@SuppressWarnings("unchecked")
public class MyWordsAdapter extends BaseAdapter<String> {
    /**
     * 0 picks the h6_40 icon; any other value, negatives included, picks h6_43.
     */
    public int type;
    public void setType(int type){
        this.type = type;
    }
    public MyWordsAdapter(Context context) {
        super(context, R.layout.activity_word_item);
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holder, int position) {
        final String item = getItem(position);
        TextView text = (TextView) holder.findView(R.id.name);
        View line = holder.findView(R.id.home_line);
        if (item != null) {
            Util.setHtmlText(text, item);
            if (type == 0) {
                Drawable good = getContext().getResources().getDrawable(R.drawable.h6_40);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set here
                // to its minimum size first.
                good.setBounds(0, 0, good.getMinimumWidth(), good.getMinimumHeight());
                text.setCompoundDrawables(good, null, null, null);
                text.setCompoundDrawablePadding(20);
            }else{
                Drawable bad = getContext().getResources().getDrawable(R.drawable.h6_43);
                bad.setBounds(0, 0, bad.getMinimumWidth(), bad.getMinimumHeight());
                text.setCompoundDrawables(bad, null, null, null);
                text.setCompoundDrawablePadding(20);
            }
            // INVISIBLE keeps the divider's space; the else branch restores it on recycled rows
            // that were last shown as the final row.
            if(position == getCount()-1){
                line.setVisibility(View.INVISIBLE);
            }else{
                line.setVisibility(View.VISIBLE);
            }
        }
    }
}
