/*
 * Holds one process-wide map of string keys to string values in a static field, so every caller
 * reads and changes the same entries. toJsonString serializes the current map through JsonHelper.
 */
package extra.i.component.web.bean;

import extra.i.common.helper.JsonHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class H5Binder implements Serializable {
    private static Map<String, String> binder = new HashMap<>();

    /**
     * A null key is rejected with false. A null value is stored, and an existing key is
     * overwritten.
     */
    public static boolean add(String key, String value) {
        if (key == null) {
            return false;
        }
        binder.put(key, value);
        return true;
    }
    public static boolean addAll(Map<String,String> map) {
        if (map == null) {
            return false;
        }
        binder.putAll(map);
        return true;
    }

    public static void delete(String key) {
        binder.remove(key);
    }

    public static String get(String key) {
        return binder.get(key);
    }

    public static void clear() {
        binder.clear();
    }

    public static String toJsonString() {
        return JsonHelper.toJson(binder);
    }

    /**
     * Returns the shared map itself, so changes made through it are seen by every caller.
     */
    public static Map<String, String> getBinder() {
        return binder;
    }
}
