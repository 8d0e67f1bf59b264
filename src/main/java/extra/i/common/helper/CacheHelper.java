/*
 * Process-wide key/value cache that holds values through soft references, so the garbage collector
 * may drop them when memory is short; put2 replaces any entry for the same key.
 */
package extra.i.common.helper;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 内存缓存基础功能
 */
public final class CacheHelper {

	private static final Map<String, SoftReference<Object>> cache;
	static {
		cache = new HashMap<String, SoftReference<Object>>();
	}

	private static Map<String, SoftReference<Object>> getCache() {
		return cache;
	}

	/**
	 * Returns null both for a missing key and for a value the collector has already cleared.
	 */
	public static <T> T get2(String key) {
		T value = null;
		SoftReference<Object> reference = getCache().get(key);
		if (reference != null)
			value = (T) reference.get();
		return value;
	}

	public static <T> void put2(String key, T value) {
		getCache().put(key, new SoftReference<Object>(value));
	}

	public static void remove2(String key) {
		getCache().remove(key);
	}
}
