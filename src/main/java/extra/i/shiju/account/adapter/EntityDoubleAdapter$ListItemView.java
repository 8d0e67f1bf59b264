/*
 * Caches one entity row's views, including the badge, for reuse by EntityDoubleAdapter.
 */
package extra.i.shiju.account.adapter;

import android.widget.ImageView;
import android.widget.TextView;

//列表项的信息
class EntityDoubleAdapter$ListItemView {
	public ImageView image;
	public TextView name;
	public TextView date;
	public TextView summary;
	public ImageView badge;
}
