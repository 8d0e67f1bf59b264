/*
 * View holder that sizes its row to a BottomTemplate's height.
 */
package extra.i.shiju.home.template;

import android.view.View;
import android.view.ViewGroup;

public class TemplateViewHolder$BottomViewHolder extends TemplateViewHolder<Template$BottomTemplate> {
    View itemView;

    public TemplateViewHolder$BottomViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public void bind(final Template$BottomTemplate t) {
        // The params object is changed in place and passed back through setLayoutParams so the new
        // height takes effect. A view with no layout params would throw here.
        ViewGroup.LayoutParams paras = itemView.getLayoutParams();
        paras.height = t.height;
        itemView.setLayoutParams(paras);
    }
}
