/*
 * Base RecyclerView view holder, typed by the template it binds. Subclasses implement bind;
 * onViewRecycled is an empty hook they may override.
 */
package extra.i.shiju.home.template;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class TemplateViewHolder<T extends Template$UITemplate> extends RecyclerView.ViewHolder {

    /**
     * setClickListener stores this listener, but nothing here attaches it to a view, so subclasses
     * must apply it themselves.
     */
    public View.OnClickListener clickListener = null;

    public TemplateViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T t);

    public void onViewRecycled() {

    }

    public void setClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }
}
