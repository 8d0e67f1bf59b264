/*
 * Binds AboveView's loadingView and infoView from the inflated layout by id and clears both
 * references on unbind.
 */
package extra.i.component.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import extra.i.component.R;

public class AboveView$$ViewBinder<T extends extra.i.component.ui.AboveView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, final Object source) {
        View view;
        // findRequiredView throws if the id is missing; the quoted description names the field in
        // that error.
        view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        // castView converts the found view to the field's type, LoadingView here.
        target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");

        view = finder.findRequiredView(source, R.id.info_view, "field 'infoView'");
        target.infoView = finder.castView(view, R.id.info_view, "field 'infoView'");
    }

    @Override
    public void unbind(final T target) {
        target.loadingView = null;
        target.infoView = null;
    }
}
