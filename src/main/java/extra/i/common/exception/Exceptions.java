/*
 * Captures a throwable's printed stack trace as a string: printStackTrace writes into a
 * PrintWriter over a StringWriter, and the writer is flushed before the text is read.
 */
package extra.i.common.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Exceptions {

    /**
     * The full printStackTrace text, causes included.
     */
    public static String getStackTraceString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        throwable.printStackTrace(printer);
        printer.flush();
        return writer.toString();
    }
}
