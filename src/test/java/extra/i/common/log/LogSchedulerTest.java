/*
 * Tests LogScheduler filtering and its fan-out to printers by capturing formatted lines through
 * LinePrinter. The first test checks which calls pass a WARN control level and which printer level
 * each one maps to. The second checks that a scheduler keeps the prefix and printer that
 * InitHelper.initLog set when createScheduler was called, even after a later re-init.
 */
package extra.i.common.log;

import android.util.Log;

import extra.i.common.helper.InitHelper;
import extra.i.common.helper.LogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LogSchedulerTest {

    /** Formats like the app's printer and keeps "level tag message" lines. */
    static class LinePrinter implements ILogPrinter {
        final List<String> lines = new ArrayList<>();

        private void add(String level, String tag, String format, Object... args) {
            // String.format builds the message from the args, so "slow %dms" with 900 becomes
            // "slow 900ms".
            lines.add(level + " " + tag + " " + String.format(format, args));
        }

        @Override public void debug(String tag, String format, Object... args) { add("D", tag, format, args); }
        @Override public void info(String tag, String format, Object... args) { add("I", tag, format, args); }
        @Override public void warning(String tag, String format, Object... args) { add("W", tag, format, args); }
        @Override public void error(String tag, String format, Object... args) { add("E", tag, format, args); }
        @Override public void errorWithThrowable(String tag, Throwable throwable, String format, Object... args) {
            // The throwable's message is appended in parentheses, which is why the expected error
            // lines end in "(io)" and "(state)".
            add("E", tag, format + " (" + throwable.getMessage() + ")", args);
        }
    }

    /**
     * Builds a control with a fixed getLevel; the levels used are android.util.Log constants.
     */
    static ILogControl level(final int level) {
        return new ILogControl() {
            @Override public int getLevel() { return level; }
        };
    }

    @Test
    public void linesBelowTheControlLevelAreDropped() {
        LinePrinter printer = new LinePrinter();
        // With WARN as the level, the log, debug and info calls are dropped, and only warn and
        // error lines reach the printer.
        LogScheduler logger = new LogScheduler("axd-net", printer, level(Log.WARN));
        logger.log("url=%s", "/a");
        logger.debug("debug %d", 1);
        logger.info("info");
        logger.warn("slow %dms", 900);
        logger.error("code=%s", "-2");
        logger.error(new RuntimeException("io"), "call %s failed", "login");
        // log with only a throwable prints at error level with the throwable's toString as the
        // message, so it passes the WARN filter.
        logger.log(new IllegalStateException("state"));

        assertEquals(Arrays.asList(
                "W axd-net slow 900ms",
                "E axd-net code=-2",
                "E axd-net call login failed (io)",
                "E axd-net java.lang.IllegalStateException: state (state)"), printer.lines);
    }

    @Test
    public void everyPrinterGetsTheLineAndTheTagCarriesThePrefix() {
        LinePrinter first = new LinePrinter();
        LinePrinter second = new LinePrinter();
        InitHelper.initLog("axd-", first, level(Log.DEBUG));
        LogScheduler logger = LogHelper.createScheduler("user").addPrinter(second);
        // Resetting the global log setup after the scheduler exists shows that the scheduler keeps
        // the prefix and printer it got at creation.
        InitHelper.initLog(null, null, null);
        logger.log("uid=%d", 7);
        logger.info("done");

        // The tag joins the prefix "axd-" to "user", and log prints at debug level, which a DEBUG
        // control lets through.
        assertEquals(Arrays.asList("D axd-user uid=7", "I axd-user done"), first.lines);
        assertEquals(first.lines, second.lines);
    }
}
