/*
 * Saves and restores AboveView's nowState in a Bundle so the shown mode survives view state
 * restoration.
 */
package extra.i.component.ui;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AboveView$$Icepick<T extends AboveView> extends Injector.View<T> { private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();private static final Injector.Helper H = new Injector.Helper("extra.i.component.ui.AboveView$$Icepick.", BUNDLERS);

  @Override public Parcelable restore(T target, Parcelable state) {
    Bundle bundle = (Bundle) state;
    // Reads this class's key before passing the parent state up, mirroring save, which wraps the
    // parent state first and then adds nowState.
    target.nowState = H.getInt(bundle, "nowState");
    return super.restore(target, H.getParent(bundle));
  }

  @Override public Parcelable save(T target, Parcelable state) {
    Bundle bundle = H.putParent(super.save(target, state));
    H.putInt(bundle, "nowState", target.nowState);
    return bundle;
  }
}
