/*
 * Implements the logging interface by writing each message to Logcat and also turning it into a
 * database entity that is posted to LogSaverManager for saving off the calling thread. The error
 * and warning levels become ErrorLog records, and all other levels become RuntimeLog records.
 */
package extra.i.component.log;

import android.util.Log;

import extra.i.common.log.ILogPrinter;
import extra.i.component.db.entity.ErrorLog;
import extra.i.component.db.entity.RuntimeLog;

import java.util.Date;

public class SaveLoggerPrinter implements ILogPrinter {

    /**
     * Creating this singleton also fetches the manager singleton, whose construction starts the
     * background thread.
     */
    private static SaveLoggerPrinter INSTANCE = new SaveLoggerPrinter(
            LogSaverManager.getInstance());

    public static SaveLoggerPrinter getInstance() {
        return INSTANCE;
    }

    private LogSaverManager manager;

    private SaveLoggerPrinter(LogSaverManager manager) {
        this.manager = manager;
    }

    public void saveLog(String type, String tag, String message) {
        // The level is stored into stackTrace, the tag into message and the formatted text into
        // source.
        if ("error".equals(type) || "warning".equals(type)) {
            ErrorLog log = new ErrorLog();
            log.setStackTrace(type);
            log.setMessage(tag);
            log.setSource(message);
            log.setTime(new Date());
            manager.post(log);
        } else {
            RuntimeLog log = new RuntimeLog();
            log.setStackTrace(type);
            log.setMessage(tag);
            log.setSource(message);
            log.setTime(new Date());
            manager.post(log);
        }


    }


    @Override
    public void info(String tag, String format, Object... args) {
        String message = format(format, args);

        Log.i(tag, message);
        saveLog("info", tag, message);
    }

    @Override
    public void error(String tag, String format, Object... args) {
        String message = format(format, args);

        Log.e(tag, message);
        saveLog("error", tag, message);
    }

    @Override
    public void debug(String tag, String format, Object... args) {
        String message = format(format, args);

        Log.d(tag, message);
        saveLog("debug", tag, message);
    }

    @Override
    public void warning(String tag, String format, Object... args) {
        String message = format(format, args);

        Log.w(tag, message);
        saveLog("warning", tag, message);
    }

    @Override
    public void errorWithThrowable(String tag, Throwable throwable,
                                   String format, Object... args) {
        String message = format(format, args);

        // The throwable reaches only Logcat; the saved record holds only the formatted message.
        Log.e(tag, message, throwable);
        saveLog("error", tag, message);
    }

    /**
     * If String.format throws, for example on a missing argument, the raw format string is used so
     * the message is not lost.
     */
    private String format(String format, Object... args) {
        String message = null;
        try {
            message = String.format(format, args);
        } catch (Throwable e) {
            message = format;
        }
        return message;
    }

}
