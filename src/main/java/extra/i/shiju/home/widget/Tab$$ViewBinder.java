/*
 * Finds a Tab's label and image button by id, assigns them to its fields, and nulls both on
 * unbind. findRequiredView throws when either view is absent, so the inflated tab layout must
 * contain both ids.
 */
package extra.i.shiju.home.widget;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class Tab$$ViewBinder<T extends Tab> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, 2131755278, "field 'textView'");
        target.textView = finder.castView(view, 2131755278, "field 'textView'");

        view = finder.findRequiredView(source, 2131756066, "field 'imageButton'");
        target.imageButton = finder.castView(view, 2131756066, "field 'imageButton'");
    }

    @Override
    public void unbind(T target) {
        target.textView = null;
        target.imageButton = null;
    }
}
