/*
 * Caches one row's title and icon views so getView reuses recycled rows without looking them up
 * again.
 */
package extra.i.component.ui.dialog;

import android.widget.ImageView;
import android.widget.TextView;

class SelectorDialog$PopupCommonListAdapter$ViewHolder
{
  public ImageView icon;
  public TextView title;
  final SelectorDialog$PopupCommonListAdapter adapter;

  SelectorDialog$PopupCommonListAdapter$ViewHolder(SelectorDialog$PopupCommonListAdapter adapter) {
    this.adapter = adapter;
  }
}
