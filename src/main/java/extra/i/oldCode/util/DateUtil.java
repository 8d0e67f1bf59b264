/*
 * Formats epoch milliseconds as text in the default time zone with a China locale; formatDateTime
 * fixes the pattern to yyyy-MM-dd HH:mm.
 */
package extra.i.oldCode.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化工具, 时间参数都是毫秒
 */
public class DateUtil {

	public static String formatDateTime(long millis) {
		return formatWithPattern("yyyy-MM-dd HH:mm", millis);
	}

	public static String formatWithPattern(String pattern, long millis) {
		// A new SimpleDateFormat per call keeps callers on different threads from sharing
		// formatter state.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
	}
}
