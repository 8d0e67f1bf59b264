/*
 * Caches a recommendation row's views; address is bound to the summary view id.
 */
package extra.i.shiju.account.adapter;

import android.widget.ImageView;
import android.widget.TextView;

//列表项的信息
class RecommendAdapter$ListItemView {
	public ImageView image;
	public TextView name;
	public TextView type;
	public TextView address;
	public TextView dateText;
	public TextView visitTotal;
}
