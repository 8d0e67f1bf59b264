/*
 * Binds a list of Good objects to inflated item_comment rows, showing image, name, date and
 * summary for each. The list is set by setGoods, and getView reuses recycled rows through the view
 * holder stored in the row's tag.
 */
package extra.i.shiju.account.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import extra.i.component.helper.ImgHelper;
import extra.i.oldCode.model.Good;

import java.util.List;

public class CommentAdapter extends BaseAdapter {
	private List<Good> goods;
	private Context context;

	public CommentAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// A list that was never set counts as empty, so no rows are requested before setGoods.
		return goods == null ? 0 : goods.size();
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
	 * Stores the caller's list as it is and does not call notifyDataSetChanged; the caller must do
	 * that after changing the data.
	 */
	public void setGoods(List<Good> goods) {
		this.goods = goods;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentAdapter$ListItemView listItemView = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
			listItemView = new CommentAdapter$ListItemView();
			listItemView.image = (ImageView) convertView.findViewById(R.id.image);
			listItemView.name = (TextView) convertView.findViewById(R.id.item_name);
			listItemView.date = (TextView) convertView.findViewById(R.id.date_tv);
			listItemView.summary = (TextView) convertView.findViewById(R.id.summary);
			// The tag carries the holder, so a recycled row skips the findViewById lookups.
			convertView.setTag(listItemView);
		} else {
			listItemView = (CommentAdapter$ListItemView) convertView.getTag();
		}
		Good good = goods.get(position);
		ImgHelper.displayImage(listItemView.image, good.getImageUrl());
		listItemView.name.setText(good.getName());
		listItemView.date.setText(good.getDate());
		listItemView.summary.setText(good.getSummary());
		return convertView;
	}
}
