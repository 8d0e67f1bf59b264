/*
 * Turns a list of UI templates into RecyclerView rows, choosing holder class and layout from each
 * template's type. Rows appear only after setTemplates or setTemplatesWithExtra; until then the
 * item count is 0. While binding, the first program-list row hands its list view, item view, title
 * view and container to the adapter's public fields. Every holder gets the same default click
 * listener, which forwards taps to whatever listener setClickListener last set.
 */
package extra.i.shiju.home.adapter;

import extra.i.shiju.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import extra.i.component.ui.widget.ListViewForScrollView;
import extra.i.shiju.home.listener.RecycleViewListener;
import extra.i.shiju.home.template.Template$UITemplate;
import extra.i.shiju.home.template.TemplateViewHolder;
import extra.i.shiju.home.template.TemplateViewHolder$BottomViewHolder;
import extra.i.shiju.home.template.TemplateViewHolder$EmptyViewHolder;
import extra.i.shiju.home.template.TemplateViewHolder$TemplateHomeProgramListViewHolder;
import extra.i.shiju.home.template.TemplateViewHolder$TemplateTopViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TemplateRecyclerAdapter  extends RecyclerView.Adapter {

    /**
     * Set from the first program-list row bound and not changed after; null until such a row is
     * bound.
     */
    public ListViewForScrollView listView;

    /**
     * topView holds that row's itemView and bottomView its titleView.
     */
    public View topView;
    public View bottomView;

    /**
     * Set by bindHolder to the program-list row's container, unless a caller sets it through
     * setParent.
     */
    private ViewGroup parent;
    public ViewGroup getParent() {
        return parent;
    }

    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }


    private RecycleViewListener listener;

    // customize the click listener function
    public void setClickListener(View.OnClickListener listener) {
        this.externalClickListener = listener;
    }

    // external click listener to be tied to the inflated view
    View.OnClickListener externalClickListener = null;

    // default OnClickListener that chain calls the external one, so you should
    // always attach this one to the inflated view
    protected View.OnClickListener defaultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (externalClickListener != null)
                externalClickListener.onClick(v);
        }
    };

    /**
     * Null until the first setTemplates call; getItemCount returns 0 then, so getItemViewType and
     * bindHolder are not reached.
     */
    protected List<Template$UITemplate> templates;
    private Context context;

    public TemplateRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The template's type is the view type, so createHolderForType receives it as viewType.
        return templates.get(position).type;
    }

    @Override
    public int getItemCount() {
        return templates == null ? 0 : templates.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        recycleHolder((TemplateViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((TemplateViewHolder) holder, position);
    }

    public TemplateViewHolder createHolder(ViewGroup parent, int viewType) {
        return createHolderForType(context, parent, viewType);
    }

    public void bindHolder(TemplateViewHolder holder, int position) {
        Template$UITemplate t = templates.get(position);
        // The listView null check makes only the first program-list row bound fill these fields;
        // later ones, even after a new template list, leave them pointing at the first.
        if (holder.getItemViewType() == -2
                && this.listView == null) {
            this.listView = ((TemplateViewHolder$TemplateHomeProgramListViewHolder) holder).listView;
            this.topView = ((TemplateViewHolder$TemplateHomeProgramListViewHolder) holder).itemView;
            this.bottomView = ((TemplateViewHolder$TemplateHomeProgramListViewHolder) holder).titleView;
            setParent(((TemplateViewHolder$TemplateHomeProgramListViewHolder) holder).getContainer());
        }
        holder.bind(t);
    }

    public void setTemplates(List<Template$UITemplate> templates){
        setTemplatesWithExtra(templates, null);
    }

    public void setTemplatesWithExtra(List<Template$UITemplate> templates, Template$UITemplate extraTemplate){
        // A new list is built each time, so later changes to the caller's list do not reach the
        // adapter; a null list gives an empty one, and the extra template, if any, goes last.
        // Example: two templates plus an extra give three rows, the extra at position 2.
        this.templates = new ArrayList<>();
        if(templates != null)
            this.templates.addAll(templates);
        if(extraTemplate != null)
            this.templates.add(extraTemplate);

        notifyDataSetChanged();
    }

    public void recycleHolder(TemplateViewHolder holder) {
        holder.onViewRecycled();
    }

    public TemplateViewHolder createHolderForType(Context context, ViewGroup parent, int viewType) {
        TemplateViewHolder holder = null;
        // Type 0 and any unknown type both get the empty layout; 2, -2 and -999 each have their
        // own layout and holder.
        switch (viewType) {
            case 0:
                View emptyView = LayoutInflater.from(context).inflate(R.layout.template_adapter_empty, parent, false);
                holder = new TemplateViewHolder$EmptyViewHolder(emptyView);
                break;
            case 2:
                View topView = LayoutInflater.from(context).inflate(R.layout.activity_top_view, parent, false);
                holder = new TemplateViewHolder$TemplateTopViewHolder(topView);
                break;
            case -2:
                View listProgramView = LayoutInflater.from(context).inflate(R.layout.template_home_program_list_adapter, parent, false);
                holder = new TemplateViewHolder$TemplateHomeProgramListViewHolder(context, listProgramView, this.listener);
                break;
            case -999:
                View bottomView = LayoutInflater.from(context).inflate(R.layout.template_home_buttom_layout, parent, false);
                holder = new TemplateViewHolder$BottomViewHolder(bottomView);
                break;
            default:
                View defaultView = LayoutInflater.from(context).inflate(R.layout.template_adapter_empty, parent, false);
                holder = new TemplateViewHolder$EmptyViewHolder(defaultView);
                break;
        }
        // The default listener looks up externalClickListener on each tap, so a listener set after
        // holders were made still takes effect.
        holder.setClickListener(defaultClickListener);
        return holder;
    }
}
