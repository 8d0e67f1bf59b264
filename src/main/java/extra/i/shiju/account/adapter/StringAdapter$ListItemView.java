package extra.i.shiju.account.adapter;

import android.widget.TextView;

//列表项的信息
class StringAdapter$ListItemView {
    /**
     * Holds the row's only TextView.
     */
    public TextView text;
}
