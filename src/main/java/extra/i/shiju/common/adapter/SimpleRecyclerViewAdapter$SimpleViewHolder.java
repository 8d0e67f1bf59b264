/*
 * Holds the single text view of a simple list row. ButterKnife fills its @Bind field from the
 * given view when the holder is constructed.
 */
package extra.i.shiju.common.adapter;

import extra.i.shiju.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

public class SimpleRecyclerViewAdapter$SimpleViewHolder extends RecyclerView.ViewHolder {
    @Bind(android.R.id.text1) TextView textView;

    public SimpleRecyclerViewAdapter$SimpleViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
