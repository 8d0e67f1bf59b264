package extra.i.common.util;

import java.text.DecimalFormat;

/**
 * 金额格式化。服务端金额以 1/1000 元为单位（提交前乘以 1000）。
 */
public class DecimalUtil {

    public static String formatAmount(double amount) {
        // DecimalFormat rounds HALF_EVEN by default: 0.125 gives "0.12", not "0.13".
        return new DecimalFormat("0.00").format(amount);
    }

    /**
     * Divides by 1000 and keeps two decimals: 12000 gives "12.00", 2500 ms gives "2.50".
     */
    public static String formatCents(long value) {
        return formatAmount(value / 1000.0);
    }

    /**
     * Whole yuan of a yuan text such as "5000.00"; the fraction is dropped.
     */
    public static long parseAmount(String amount) {
        // The cast truncates toward zero: "5000.99" gives 5000, "-1.5" gives -1; non-numeric text
        // throws NumberFormatException.
        return (long) Double.parseDouble(amount);
    }
}
