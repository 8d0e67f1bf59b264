/*
 * Backs the selector's ListView: each item map becomes one row titled with the value of its first
 * entry, and the row at selectedPosition is drawn in the main color with its icon shown while
 * every other row uses the plain text color and hides the icon. SelectorDialog creates it with the
 * initial selection and moves the selection on a tap before refreshing the list.
 */
package extra.i.component.ui.dialog;

import extra.i.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import extra.i.component.helper.UIHelper;
import extra.i.component.helper.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectorDialog$PopupCommonListAdapter extends BaseAdapter
{
  /**
   * -1 equals no position, so no row is highlighted.
   */
  int selectedPosition = -1;
  Context context;
  List<HashMap<String, String>> items;

  public SelectorDialog$PopupCommonListAdapter(Context context, List<HashMap<String, String>> items, int selectedPosition)
  {
    this.context = context;
    this.items = Util.nonNullList(items);
    this.selectedPosition = selectedPosition;
  }

  @Override
  public int getCount()
  {
    return this.items.size();
  }

  public Map.Entry<String, String> getEntry(int position)
  {
    // An out-of-range position throws, and an item whose map is empty gives a null entry here.
    return SelectorDialog.firstEntry(this.items.get(position));
  }

  @Override
  public Object getItem(int position)
  {
    return getEntry(position);
  }

  @Override
  public long getItemId(int position)
  {
    // The position doubles as the id, so ids follow row order rather than item content.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    SelectorDialog$PopupCommonListAdapter$ViewHolder viewHolder;
    // No view to recycle: inflate a row and store its holder as the tag; otherwise read back the
    // holder stored earlier.
    if (convertView == null)
    {
      viewHolder = new SelectorDialog$PopupCommonListAdapter$ViewHolder(this);
      convertView = LayoutInflater.from(this.context).inflate(R.layout.single_select_lay, parent, false);
      viewHolder.title = (TextView) convertView.findViewById(R.id.selector_title);
      viewHolder.icon = (ImageView) convertView.findViewById(R.id.selector_icon);
      convertView.setTag(viewHolder);
    }
    else
    {
      viewHolder = (SelectorDialog$PopupCommonListAdapter$ViewHolder) convertView.getTag();
    }

    // Both branches set color and visibility because a recycled row may still carry the previous
    // row's highlight.
    if (position == this.selectedPosition)
    {
      viewHolder.title.setTextColor(UIHelper.getColor2(R.color.main_color));
      viewHolder.icon.setVisibility(View.VISIBLE);
    }
    else
    {
      viewHolder.title.setTextColor(UIHelper.getColor2(R.color.text_color1));
      viewHolder.icon.setVisibility(View.GONE);
    }
    viewHolder.title.setText(getEntry(position).getValue());
    return convertView;
  }

  /**
   * Only stores the index; the caller must make the list redraw, as onItemClick does with
   * notifyDataSetInvalidated.
   */
  public void setSelectedPosition(int selectedPosition)
  {
    this.selectedPosition = selectedPosition;
  }
}
