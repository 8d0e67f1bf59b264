/*
 * View holder for EmplateTemplate rows: bind copies the template's height into the item view's
 * layout params.
 */
package extra.i.shiju.home.template;

import android.view.View;
import android.view.ViewGroup;

public class TemplateViewHolder$EmptyViewHolder extends TemplateViewHolder<Template$EmplateTemplate> {
    View itemView;

    public TemplateViewHolder$EmptyViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public void bind(final Template$EmplateTemplate t) {
        // Height is in pixels. A template whose height was never set keeps the default 0, which
        // collapses the row.
        ViewGroup.LayoutParams paras = itemView.getLayoutParams();
        paras.height = t.height;
        itemView.setLayoutParams(paras);
    }

}
