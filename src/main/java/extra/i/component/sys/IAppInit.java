/*
 * One start-up step, run with the app's Context by AppInitInits.doInit.
 */
package extra.i.component.sys;

import android.content.Context;

public interface IAppInit {
    void init(Context context);
}
