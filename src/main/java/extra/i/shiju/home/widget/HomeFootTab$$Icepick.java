/*
 * Saves and restores HomeFootTab's prevIndex in an Icepick Bundle, stacked on the parent
 * injector's state. save wraps the parent state in a Bundle and adds the index. restore reads the
 * index back, then hands the wrapped parent state to the superclass.
 */
package extra.i.shiju.home.widget;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Bundler;
import icepick.Injector;
import icepick.Injector.Helper;

import java.util.HashMap;
import java.util.Map;

public class HomeFootTab$$Icepick<T extends HomeFootTab> extends Injector.View<T> {
    private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
    /**
     * The helper builds the Bundle keys from this prefix, so prevIndex does not clash with other
     * entries in the same Bundle.
     */
    private static final Helper helper = new Helper("extra.i.shiju.home.widget.HomeFootTab$$Icepick.", BUNDLERS);

    @Override
    public Parcelable restore(T target, Parcelable state) {
        // The cast relies on state having come from save below, which returns a Bundle.
        Bundle bundle = (Bundle) state;
        target.prevIndex = helper.getInt(bundle, "prevIndex");
        return super.restore(target, helper.getParent(bundle));
    }

    @Override
    public Parcelable save(T target, Parcelable state) {
        Bundle bundle = helper.putParent(super.save(target, state));
        helper.putInt(bundle, "prevIndex", target.prevIndex);
        return bundle;
    }
}
