/*
 * Item click listener that passes the holder's adapter position to the adapter's current
 * onItemClickEvent.
 */
package extra.i.component.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BaseRecyclerAdapter$1 implements View.OnClickListener {
    final BaseRecyclerAdapter adapter;
    final RecyclerView.ViewHolder viewHolder;

    BaseRecyclerAdapter$1(BaseRecyclerAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, so moves after binding are reflected. It can be
        // RecyclerView.NO_POSITION while an update is pending.
        int position = this.viewHolder.getAdapterPosition();
        if (this.adapter.onItemClickEvent != null) {
            this.adapter.onItemClickEvent.onItemClick(view, position);
        }
    }
}
