/*
 * Binds android.R.id.text1 into the holder's textView. It fails through findRequiredView if the
 * view is missing, and unbind clears the field.
 */
package extra.i.shiju.common.adapter;

import extra.i.shiju.R;
import android.view.View;

import butterknife.ButterKnife;

public class SimpleRecyclerViewAdapter$SimpleViewHolder$$ViewBinder<T extends SimpleRecyclerViewAdapter$SimpleViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, android.R.id.text1, "field 'textView'");
        target.textView = finder.castView(view, android.R.id.text1, "field 'textView'");
    }

    @Override
    public void unbind(T target) {
        target.textView = null;
    }
}
