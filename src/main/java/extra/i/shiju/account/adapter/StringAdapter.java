/*
 * Shows a list of strings, one per item_string row, setting each row's text view from the list
 * entry at that position.
 */
package extra.i.shiju.account.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import extra.i.component.helper.Util;

import java.util.List;

/**
 * 字符适配器
 */
public class StringAdapter extends BaseAdapter {
	private Context context;
	private List<String> texts;

	public StringAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return texts == null ? 0 : texts.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	/**
	 * This setter also calls notifyDataSetChanged, so the list redraws at once; passing null shows
	 * no rows, since getCount then returns 0.
	 */
	public void setTexts(List<String> texts) {
		this.texts = texts;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringAdapter$ListItemView listItemView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_string, null);
			listItemView = new StringAdapter$ListItemView();
			listItemView.text = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(listItemView);
		} else {
			listItemView = (StringAdapter$ListItemView) convertView.getTag();
		}
		// A null entry is shown through Util.nullToEmpty rather than being passed straight to
		// setText.
		String str = texts.get(position);
		listItemView.text.setText(Util.nullToEmpty(str));
		return convertView;
	}

}
