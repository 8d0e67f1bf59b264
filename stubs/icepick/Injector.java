// Stand-in for icepick's icepick.Injector: base of the generated <Class>$$Icepick helpers (View for views,
// Object for any other class) and the Helper they keep their keys and values with.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.Map;

public class Injector {

    public static class Helper {
        private final String baseKey;
        /**
         * Kept but never read; icepick's Helper uses these bundlers for custom field types.
         */
        private final Map<String, Bundler<?>> bundlers;

        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            this.baseKey = baseKey;
            this.bundlers = bundlers;
        }

        /**
         * Only int fields are handled here, unlike icepick's Helper, which covers other field
         * types too.
         */
        public int getInt(Bundle state, String key) {
            return state.getInt(baseKey + key);
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(baseKey + key, value);
        }

        /** Wraps a view's own saved state in a new Bundle that the fields are then added to. */
        public Bundle putParent(Parcelable parent) {
            Bundle state = new Bundle();
            state.putParcelable(baseKey + "$$PARENT", parent);
            return state;
        }

        public Parcelable getParent(Bundle state) {
            return state.getParcelable(baseKey + "$$PARENT");
        }
    }

    public static class Object<T> extends Injector {
        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    public static class View<T> extends Injector {
        public Parcelable restore(T target, Parcelable state) {
            return state;
        }

        public Parcelable save(T target, Parcelable state) {
            return state;
        }
    }
}
