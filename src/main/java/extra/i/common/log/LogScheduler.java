/*
 * A tagged logger that checks each message's level against the control and then hands it to its
 * printers. The convenience log overloads send plain messages to debug and throwables to error.
 * Each level method checks isLoggable once. It then calls the matching ILogPrinter method on every
 * printer, in insertion order, passing the unformatted format and args.
 */
package extra.i.common.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 按名称区分的日志器：按 control 的级别过滤后，把日志交给所有 printer。
 */
public class LogScheduler {

    private final String tag;

    private final List<ILogPrinter> printers = new ArrayList<ILogPrinter>();

    private final ILogControl control;

    /**
     * A null printer is not added, so a scheduler made before InitHelper.initLog prints nowhere;
     * a null control lets every level through.
     */
    public LogScheduler(String tag, ILogPrinter printer, ILogControl control) {
        this.tag = tag;
        this.control = control;
        if (printer != null) {
            printers.add(printer);
        }
    }

    /**
     * Returns this so printers can be chained onto a new scheduler; no null check is made here,
     * unlike in the constructor.
     */
    public LogScheduler addPrinter(ILogPrinter printer) {
        printers.add(printer);
        return this;
    }

    private boolean isLoggable(int level) {
        // Levels compare as android.util.Log ints. With the control at Log.INFO (4), debug (3) is
        // dropped, while info, warn (5) and error (6) pass.
        return control == null || level >= control.getLevel();
    }

    public void log(String format, Object... args) {
        debug(format, args);
    }

    /**
     * A throwable is always reported at error level.
     */
    public void log(Throwable throwable) {
        error(throwable);
    }

    public void log(Throwable throwable, String format, Object... args) {
        error(throwable, format, args);
    }

    public void debug(String format, Object... args) {
        if (isLoggable(Log.DEBUG)) {
            for (ILogPrinter printer : printers) {
                printer.debug(tag, format, args);
            }
        }
    }

    public void info(String format, Object... args) {
        if (isLoggable(Log.INFO)) {
            for (ILogPrinter printer : printers) {
                printer.info(tag, format, args);
            }
        }
    }

    public void warn(String format, Object... args) {
        if (isLoggable(Log.WARN)) {
            for (ILogPrinter printer : printers) {
                printer.warning(tag, format, args);
            }
        }
    }

    public void error(String format, Object... args) {
        if (isLoggable(Log.ERROR)) {
            for (ILogPrinter printer : printers) {
                printer.error(tag, format, args);
            }
        }
    }

    public void error(Throwable throwable) {
        // The throwable doubles as the single %s argument, so once a printer formats the message
        // it reads as the throwable's toString.
        error(throwable, "%s", throwable);
    }

    public void error(Throwable throwable, String format, Object... args) {
        if (isLoggable(Log.ERROR)) {
            for (ILogPrinter printer : printers) {
                printer.errorWithThrowable(tag, throwable, format, args);
            }
        }
    }
}
