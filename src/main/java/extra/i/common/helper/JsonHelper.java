package extra.i.common.helper;

import extra.i.common.parse.IParse;

import java.lang.reflect.Type;

public class JsonHelper {

	private static IParse parser;

	protected static void setParser(IParse parser) {
		JsonHelper.parser = parser;
	}

	public static String toJson(Object o) {
		return parser.toJson(o);
	}

	public static <T> T fromJson(String s, Class<T> t) {
		T t1 = null;
		// The String class gets the raw text back
		// unparsed; everything else, including a null type, goes to the parser.
		if (t == null || !isPlainString(t.toString())) {
			t1 = parser.fromJson(s, t);
		} else {
			t1 = (T) s;
		}
		return t1;
	}

	public static <T> T fromJson(String s, Type t) {
		T t1 = null;
		if (t == null || !isPlainString(t.toString())) {
			t1 = parser.fromJson(s, t);
		} else {
			t1 = (T) s;
		}
		return t1;
	}

	/**
	 * Matches on the type's printed name, not on the type itself.
	 */
	private static boolean isPlainString(String s) {
		boolean ok = false;
		if (!s.startsWith("List") && s.equals(String.class.toString())) {
			ok = true;
		}
		return ok;
	}

}
