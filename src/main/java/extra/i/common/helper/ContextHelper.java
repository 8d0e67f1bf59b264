/*
 * Stores one static Context, replaced on each setContext call.
 */
package extra.i.common.helper;

import android.content.Context;

public class ContextHelper {

    private static Context context;

    public static void setContext(Context context) {
        ContextHelper.context = context;
    }
}
