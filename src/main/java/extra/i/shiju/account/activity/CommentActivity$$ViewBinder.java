/*
 * Binds CommentActivity's required pull-to-refresh list after the base binder's fields and clears
 * it again in unbind, so a layout without pull_refresh_list fails to bind.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.view.View;

import butterknife.ButterKnife;

import extra.i.component.base.TempBaseActivity$$ViewBinder;

public class CommentActivity$$ViewBinder<T extends CommentActivity> extends TempBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullToRefreshListView'");
        target.pullToRefreshListView = finder.castView(view, R.id.pull_refresh_list, "field 'pullToRefreshListView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.pullToRefreshListView = null;
    }
}
