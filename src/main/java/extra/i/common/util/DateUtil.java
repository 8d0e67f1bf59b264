package extra.i.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，默认格式 yyyy-MM-dd HH:mm:ss。
 */
public class DateUtil {

    /**
     * Shared and not thread-safe, like the formats in DateFormats.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public static String format(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    public static String formatDateTime(Date date) {
        return format(date, dateTimeFormat);
    }

    public static String formatMillis(SimpleDateFormat format, long millis) {
        return format(new Date(millis), format);
    }

    /**
     * 刚刚 / N分钟前 / N小时前 within a day, the full date time after that.
     */
    public static String formatRelative(Date date) {
        long diff = System.currentTimeMillis() - date.getTime();
        // A date in the future gives a negative diff and also shows 刚刚.
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            // Integer division truncates: 119 s gives 1分钟前, 59 min 59 s gives 59分钟前.
            return diff / (60 * 1000L) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000L) {
            // Also truncated: 23 h 59 min gives 23小时前.
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        return formatDateTime(date);
    }

    public static String getCurrentDateTime() {
        return formatDateTime(new Date());
    }

    /**
     * Null when the text is null or not in the default format.
     */
    public static Date parseDateTime(String text) {
        if (text == null) {
            return null;
        }
        try {
            // parse ignores text after a match, and being lenient by default it rolls fields over,
            // month 13 becoming January.
            return dateTimeFormat.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * True when first is before or equal to second; false when either cannot be parsed.
     */
    public static boolean isNotLaterThan(String first, String second) {
        Date d1 = parseDateTime(first);
        Date d2 = parseDateTime(second);
        return d1 != null && d2 != null && !d1.after(d2);
    }
}
