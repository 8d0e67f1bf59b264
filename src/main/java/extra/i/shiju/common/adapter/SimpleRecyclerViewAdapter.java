/*
 * Shows each item as plain text in the platform's one-line list layout. It inflates the row with
 * no parent and binds it through SimpleViewHolder. Items must be Strings, because the bind step
 * casts them. The base class's own binding runs after the text is set.
 */
package extra.i.shiju.common.adapter;

import extra.i.shiju.R;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import extra.i.component.base.BaseRecyclerAdapter;

public class SimpleRecyclerViewAdapter extends BaseRecyclerAdapter {
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSimpleViewHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSimpleViewHolder((SimpleRecyclerViewAdapter$SimpleViewHolder) holder, position);
    }

    public SimpleRecyclerViewAdapter$SimpleViewHolder createSimpleViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, null);
        return new SimpleRecyclerViewAdapter$SimpleViewHolder(view);
    }

    public void bindSimpleViewHolder(SimpleRecyclerViewAdapter$SimpleViewHolder holder, int position) {
        String str = (String) getItem(position);
        holder.textView.setText(str);
        // The text is already set at this point, so the base class's binding sees a filled row.
        super.onBindViewHolder(holder, position);
    }
}
