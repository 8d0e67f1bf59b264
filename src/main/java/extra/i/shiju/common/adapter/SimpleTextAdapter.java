/*
 * Shows a fixed String array in one-line rows. Each row uses the highlight text colour and a
 * shared background drawable, and these are set again on every bind.
 */
package extra.i.shiju.common.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.widget.TextView;

import extra.i.component.base.BaseAdapter;
import extra.i.component.base.BaseAdapter$ViewHolderFactory;
import extra.i.component.helper.UIHelper;

public class SimpleTextAdapter extends BaseAdapter<String> {
    public SimpleTextAdapter(Context context, String[] array) {
        super(context, android.R.layout.simple_list_item_1);
        setArray(array);
    }

    @Override public void bindView(BaseAdapter$ViewHolderFactory factory, int position) {
        TextView textView = (TextView) factory.findView(android.R.id.text1);
        textView.setTextColor(UIHelper.getColor2(R.color.text_highlight));
        textView.setBackgroundResource(R.drawable.shiju_common_bg_textview);
        textView.setText(getItem(position));
    }
}
