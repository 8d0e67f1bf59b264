/*
 * Fills the platform simple_list_item_1 row with each string from the list, styling its text view
 * with dark text, a selector background and the stored gravity.
 */
package extra.i.component.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import extra.i.R;
import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.UIHelper;

import java.util.List;

public class ListBottomDialog$ListAdapter extends BaseAdapter<String> {

    private int gravity;

    /**
     * gravity takes Gravity flags, for example Gravity.CENTER, and is applied to each row's text.
     */
    public ListBottomDialog$ListAdapter(Context context, List<String> datas, int gravity) {
        super(context, android.R.layout.simple_list_item_1);
        setList(datas);
        this.gravity = gravity;
    }

    @Override
    public void bindView(BaseAdapter$ViewHolderFactory holder, int position) {

        // text1 is the one TextView in simple_list_item_1; colour, background and gravity are set
        // again on every bind.
        TextView textView = (TextView) holder.findView(android.R.id.text1);
        textView.setTextColor(UIHelper.getColor2(R.color.text_dark));
        textView.setBackgroundResource(R.drawable.item_bg_selector);
        textView.setGravity(gravity);
        textView.setText(getItem(position));

    }
}
