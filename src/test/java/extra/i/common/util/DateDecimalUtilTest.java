/*
 * Tests DateUtil's inclusive time comparison, its parsing and relative formatting, and
 * DecimalUtil's conversion of amounts kept in thousandths.
 */
package extra.i.common.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DateDecimalUtilTest {

    @Test
    public void saleWindowComparesInclusiveAndRejectsUnparsableDates() {
        // Equal times count as not later, so the comparison is inclusive.
        assertTrue(DateUtil.isNotLaterThan("2016-01-20 10:00:00", "2016-01-20 10:00:00"));
        assertTrue(DateUtil.isNotLaterThan("2016-01-20 10:00:00", "2016-01-21 09:00:00"));
        assertFalse(DateUtil.isNotLaterThan("2016-01-21 09:00:00", "2016-01-20 10:00:00"));
        // A null or wrongly formatted first date gives false instead of throwing.
        assertFalse(DateUtil.isNotLaterThan(null, DateUtil.getCurrentDateTime()));
        assertFalse(DateUtil.isNotLaterThan("2016/01/20", DateUtil.getCurrentDateTime()));
        assertNull(DateUtil.parseDateTime("soon"));
    }

    @Test
    public void relativeTimeSteps() {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtil.formatRelative(new Date(now - 5 * 1000L)));
        // Each case subtracts an extra 5 seconds so it stays clear of a unit boundary; 3 minutes 5
        // seconds shows as 3 minutes.
        assertEquals("3分钟前", DateUtil.formatRelative(new Date(now - 3 * 60 * 1000L - 5000L)));
        assertEquals("2小时前", DateUtil.formatRelative(new Date(now - 2 * 60 * 60 * 1000L - 5000L)));
        // Three days back falls outside the relative steps, so formatRelative returns the same
        // text as formatDateTime.
        Date old = new Date(now - 3 * 24 * 60 * 60 * 1000L);
        assertEquals(DateUtil.formatDateTime(old), DateUtil.formatRelative(old));
    }

    @Test
    public void amountsAreThousandthsOfAYuan() {
        // 12000 thousandths formats as 12.00, and 10 thousandths as 0.01.
        assertEquals("12.00", DecimalUtil.formatCents(12 * 1000));
        assertEquals("2.50", DecimalUtil.formatCents(2500));
        assertEquals("0.01", DecimalUtil.formatCents(10));
        assertEquals("1234.50", DecimalUtil.formatAmount(1234.5));
        // The fraction is dropped, not rounded: "5000.99" becomes 5000, not 5001.
        assertEquals(5000L, DecimalUtil.parseAmount("5000.99"));
    }
}
