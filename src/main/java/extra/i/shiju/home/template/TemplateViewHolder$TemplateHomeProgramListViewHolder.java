/*
 * View holder for a card row that lists a page's goods. The constructor looks up the list,
 * container, title and card views once. Each bind then builds a new HomeProgramsAdapter over the
 * bound page's goods and attaches it to the list. getContainer exposes the list container to
 * callers.
 */
package extra.i.shiju.home.template;

import extra.i.shiju.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import extra.i.component.ui.widget.ListViewForScrollView;
import extra.i.oldCode.model.Good;
import extra.i.shiju.home.adapter.HomeProgramsAdapter;
import extra.i.shiju.home.listener.RecycleViewListener;

import java.util.ArrayList;
import java.util.List;

public class TemplateViewHolder$TemplateHomeProgramListViewHolder extends TemplateViewHolder<Template$ForumTemplate> {
    private Context context;
    public final View itemView;
    public ListViewForScrollView listView;
    public TextView titleView;
    private ViewGroup container;
    private HomeProgramsAdapter adapter;
    private List<Good> goods = new ArrayList<>();

    public TemplateViewHolder$TemplateHomeProgramListViewHolder(Context context, View itemView, RecycleViewListener
            listener) {
        super(itemView);
        listView = (ListViewForScrollView) itemView.findViewById(R.id.list);
        // The view found here is cast to LinearLayout, so the view with this id must be a
        // LinearLayout or the cast throws.
        container = (LinearLayout) itemView.findViewById(R.id.list_container);
        titleView = (TextView) itemView.findViewById(R.id.title);
        // This field holds the card child found inside the row; the ViewHolder base keeps the
        // whole row view passed to super.
        this.itemView = itemView.findViewById(R.id.card);
        this.context = context;
    }

    public void bind(final Template$ForumTemplate t) {
        // goods is replaced rather than copied, so the adapter works on the page's own list.
        // Because a new adapter is made on each bind, no state carries over from the row this
        // holder showed before.
        goods = t.page.getGoods();
        adapter = new HomeProgramsAdapter(context, goods);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void onViewRecycled() {
    }

    public ViewGroup getContainer() {
        return container;
    }
}
