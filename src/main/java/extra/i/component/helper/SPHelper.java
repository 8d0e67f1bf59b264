/*
 * Reads and writes the app's private "axd_sp" SharedPreferences file, storing objects as JSON text
 * through JsonHelper. Every write goes through commit(), which writes to disk synchronously on the
 * calling thread.
 */
package extra.i.component.helper;

import android.content.Context;
import android.content.SharedPreferences;

import extra.i.common.helper.JsonHelper;
import extra.i.shiju.App;

import java.lang.reflect.Type;

/**
 * SharedPreferences 助手，对象以json保存.
 */
public class SPHelper {
    private static final String SP_NAME = "axd_sp";

    /**
     * Looked up on every call instead of cached; the platform returns the same instance for a
     * given name within a process.
     */
    private static SharedPreferences sp() {
        return App.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString4(String key) {
        // A missing key gives "", not null, so absent and stored-empty look the same.
        return sp().getString(key, "");
    }

    public static void putString2(String key, String value) {
        sp().edit().putString(key, value).commit();
    }

    public static int getInt2(String key) {
        // A missing key gives 0.
        return sp().getInt(key, 0);
    }

    public static void putInt2(String key, int value) {
        sp().edit().putInt(key, value).commit();
    }

    public static long getLong2(String key) {
        return sp().getLong(key, 0L);
    }

    /**
     * Lets callers choose a default when 0 is a real stored value.
     */
    public static long getLongOrDefault(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong2(String key, long value) {
        sp().edit().putLong(key, value).commit();
    }

    /** 以json保存对象，null 即删除. */
    public static void putObject(String key, Object value) {
        if (value == null) {
            remove(key);
        } else {
            // A String value is stored unchanged; any other value is stored as its JSON text.
            putString2(key, value instanceof String ? (String) value : JsonHelper.toJson(value));
        }
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        // The null default tells a missing key apart from stored text, and the parser runs only
        // when text exists.
        String json = sp().getString(key, null);
        return json == null ? null : JsonHelper.fromJson(json, clazz);
    }

    /**
     * Accepts a Type so that generic targets, such as a parameterized List, can be decoded.
     */
    public static <T> T getObjectByType(String key, Type type) {
        String json = sp().getString(key, null);
        return json == null ? null : JsonHelper.<T>fromJson(json, type);
    }

    public static void remove(String key) {
        sp().edit().remove(key).commit();
    }
}
