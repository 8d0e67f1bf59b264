package extra.i.component.base;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds TempBaseActivity's above view and head bar with optional lookups, so either field stays
 * null when the layout lacks that view. unbind sets both to null.
 */
public class TempBaseActivity$$ViewBinder<T extends TempBaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findOptionalView(source, 2131755010, null);
        // Casting a missing optional view gives null rather than failing.
        target.aboveView = finder.castView(view, 2131755010, "field 'aboveView'");
        view = finder.findOptionalView(source, 2131755026, null);
        target.mHeadBar = finder.castView(view, 2131755026, "field 'mHeadBar'");
    }

    @Override public void unbind(T target) {
        target.aboveView = null;
        target.mHeadBar = null;
    }
}
