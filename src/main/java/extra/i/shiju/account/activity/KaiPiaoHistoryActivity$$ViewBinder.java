/*
 * Binds the pull-to-refresh list view from the layout into the activity's field once the base
 * binder has bound its own fields, then clears that field on unbind so the activity no longer
 * holds the view.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;

public class KaiPiaoHistoryActivity$$ViewBinder<T extends KaiPiaoHistoryActivity>
        extends TempBaseActivity$$ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        super.bind(finder, target, source);
        View view;
        // The quoted field name is only used to describe a missing or mistyped view.
        view = finder.findRequiredView(source, R.id.pull_to_refresh_listview, "field 'pullToRefreshListView'");
        target.pullToRefreshListView = finder.castView(view, R.id.pull_to_refresh_listview,
                "field 'pullToRefreshListView'");

    }

    @Override
    public void unbind(T target)
    {
        super.unbind(target);
        target.pullToRefreshListView = null;

    }
}
