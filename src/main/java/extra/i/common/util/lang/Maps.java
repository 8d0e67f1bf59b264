/*
 * Holds one global mutable map, which stays null until some caller assigns it.
 */
package extra.i.common.util.lang;

import java.util.Map;

public abstract class Maps {

    public static Map cache = null;

}
