/*
 * Shared SimpleDateFormat instances for parsing and printing dates, created once on first use of
 * the interface.
 */
package extra.i.component.constants;

import extra.i.common.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期格式配置
 *
 */
public interface DateFormats {
    //默认日期格式
    SimpleDateFormat defaultFormat = DateUtil.dateTimeFormat;
    /**
     * Unlike the Locale.CHINA formats below, these three use the device's default locale.
     */
    SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Numbers are not zero-padded, so 20 January 2016 prints as 2016年1月20日.
     */
    SimpleDateFormat chineseDate = new SimpleDateFormat("yyyy年M月d日");
    /**
     * Milliseconds follow a colon rather than a dot, e.g. 2016-01-20 16:00:05:123.
     */
    SimpleDateFormat dateTimeMillis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
    //样例：2016-01-20
    SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /*样例：01月20日*/
    SimpleDateFormat monthDay = new SimpleDateFormat("MM月dd日", Locale.CHINA);
    //样例：16:00
    SimpleDateFormat hourMinute = new SimpleDateFormat("HH:mm", Locale.CHINA);
}
