/*
 * Sink for log lines: LogScheduler calls one of these per level with its tag, and calls
 * errorWithThrowable when an exception accompanies an error.
 */
package extra.i.common.log;

/**
 * 日志输出端：收到的是未格式化的 format 和 args，由实现自己格式化后输出。
 */
public interface ILogPrinter {

    void debug(String tag, String format, Object... args);

    void info(String tag, String format, Object... args);

    void warning(String tag, String format, Object... args);

    void error(String tag, String format, Object... args);

    void errorWithThrowable(String tag, Throwable throwable, String format, Object... args);
}
