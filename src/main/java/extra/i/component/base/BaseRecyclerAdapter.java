/*
 * RecyclerView adapter base holding an items list, the context of the attached RecyclerView and an
 * item click callback that is wired onto each bound item view.
 */
package extra.i.component.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

	private Context mContext;
	protected List<T> items;

	public Context getContext() {
		return mContext;
	}

	@Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// The context stays null until the adapter is attached to a RecyclerView.
		mContext = recyclerView.getContext();
	}

	@Override public int getItemCount() {
		return items != null ? items.size() : 0;
	}

	public T getItem(int position) {
		T item = null;
		// Any failure, including a null list or an out-of-range index, yields null instead of
		// throwing.
		try {
			item = items.get(position);
		} catch (Throwable e) {
		}
		return item;
	}

	@Override public int getItemViewType(int position) {
		return getTypeForItem(getItem(position));
	}

	public int getTypeForItem(T item) {
		return 0;
	}

	@Override public void onBindViewHolder(final VH viewHolder, int position) {

		// Subclasses must call super to keep item clicks. Each bind replaces the item view's
		// listener with a new one.
		viewHolder.itemView.setOnClickListener(new BaseRecyclerAdapter$1(this, viewHolder));
	}

	public BaseRecyclerAdapter$OnItemClickEvent onItemClickEvent;

	public void setOnItemClickEvent(BaseRecyclerAdapter$OnItemClickEvent onItemClickEvent) {
		this.onItemClickEvent = onItemClickEvent;
	}
}
