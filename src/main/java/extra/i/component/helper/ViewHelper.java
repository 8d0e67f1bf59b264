package extra.i.component.helper;

import android.os.Parcelable;
import android.view.View;

import butterknife.ButterKnife;

import icepick.Icepick;

/**
 * view helper.
 */
public class ViewHelper {
    /**
     * bind view with ButterKnife.
     * @param view current view
     */
    public static void bindView(View view) {
        // Binds the view's own annotated fields to its children.
        ButterKnife.bind(view);
    }

    /**
     * bind target with view.
     * @param target target
     * @param view source view
     */
    public static void bindTarget(Object target, View view) {
        // For binding holders or fragments whose fields live outside the view.
        ButterKnife.bind(target, view);
    }

    /**
     * unbind ButterKnife.
     * @param target target
     */
    public static void unbindTarget(Object target) {
        // Releases bindings made through bindTarget.
        ButterKnife.unbind(target);
    }

    /**
     * save View internal state.
     * @param target target
     * @param state base state
     * @param <T> view type
     * @return saved state
     */
    public static <T extends View> Parcelable saveState(T target, Parcelable state) {
        // Returns a wrapper around the given base state; it must be returned from
        // onSaveInstanceState in place of the base state.
        return Icepick.saveInstanceState(target, state);
    }

    /**
     * restore view internal state.
     * @param target targets
     * @param state saved state
     * @param <T> view type
     * @return restored state
     */
    public static <T extends View> Parcelable restoreState(T target, Parcelable state) {
        // Returns the inner base state to hand on to the superclass.
        return Icepick.restoreInstanceState(target, state);
    }
}
