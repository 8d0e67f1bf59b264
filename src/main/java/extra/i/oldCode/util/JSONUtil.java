/*
 * Reads typed values from an org.json object, falling back to a caller default. Each getter first
 * calls absent, which maps a null object, a missing key or a JSON null to the default before
 * org.json's opt methods run.
 */
package extra.i.oldCode.util;

import org.json.JSONObject;

/**
 * 从旧接口的 JSONObject 中取值, 对象为空, 没有该字段或字段为 null 时返回默认值
 */
public class JSONUtil {

	private static boolean absent(JSONObject json, String key) {
		// The isNull test matters because optString would otherwise turn a JSON null into the text
		// "null".
		return json == null || !json.has(key) || json.isNull(key);
	}

	/**
	 * 字段是对象或数组时返回它的 JSON 文本
	 */
	public static String optString(JSONObject json, String key, String defaultValue) {
		if (absent(json, key)) {
			return defaultValue;
		}
		return json.optString(key, defaultValue);
	}

	/**
	 * 数字字符串 (如 "12") 也按数字读取
	 */
	public static int optInt(JSONObject json, String key, int defaultValue) {
		if (absent(json, key)) {
			return defaultValue;
		}
		// A value that is neither a number nor a numeric string falls back to defaultValue inside
		// optInt, and "12.7" reads as 12.
		return json.optInt(key, defaultValue);
	}

	public static boolean optBoolean(JSONObject json, String key, boolean defaultValue) {
		if (absent(json, key)) {
			return defaultValue;
		}
		// Values other than true, false or their string forms fall back to defaultValue inside
		// optBoolean.
		return json.optBoolean(key, defaultValue);
	}
}
