/*
 * Handlers that can run an action straight from an activity, reporting whether it ran.
 */
package extra.i.component.web.protocol;

import android.support.v4.app.FragmentActivity;

public interface IActionProtocol<P> {
    boolean performAction(final FragmentActivity fragmentActivity, final P p);
}
