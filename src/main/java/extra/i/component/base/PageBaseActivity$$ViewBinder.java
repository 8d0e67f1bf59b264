/*
 * Binds PageBaseActivity's views after the parent binder has run, using required lookups that fail
 * when either view is missing. unbind clears both fields after the parent's unbind.
 */
package extra.i.component.base;

import android.view.View;

import butterknife.ButterKnife;

public class PageBaseActivity$$ViewBinder<T extends PageBaseActivity> extends TempBaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, 2131755042, "field 'pullToRefreshListView'");
        target.pullToRefreshListView = finder.castView(view, 2131755042, "field 'pullToRefreshListView'");
        // This fills the subclass's aboveView. The parent binder has already filled the hidden
        // parent field through an optional lookup.
        view = finder.findRequiredView(source, 2131755010, "field 'aboveView'");
        target.aboveView = finder.castView(view, 2131755010, "field 'aboveView'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.pullToRefreshListView = null;
        target.aboveView = null;
    }
}
