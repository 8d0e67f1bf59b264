/*
 * Binds HeadBar's title, back and right-area views by id, wires the back view's clicks to
 * onBackClick, and clears all three references on unbind.
 */
package extra.i.component.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import extra.i.component.R;

public class HeadBar$$ViewBinder<T extends extra.i.component.ui.HeadBar> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, final Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");

        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onBackClick'");
        // mBack is typed View, so the found view is stored without castView.
        target.mBack = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one is
        // handled, so a double tap gives one back event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBackClick();
            }
        });

        view = finder.findRequiredView(source, R.id.right, "field 'mRight'");
        target.mRight = finder.castView(view, R.id.right, "field 'mRight'");
    }

    @Override
    public void unbind(final T target) {
        target.mTitle = null;
        target.mBack = null;
        target.mRight = null;
    }
}
