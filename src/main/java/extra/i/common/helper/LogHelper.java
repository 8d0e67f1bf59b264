/*
 * Builds named log schedulers from a prefix, printer and control shared across the class and set
 * by config. createScheduler makes a fresh scheduler on each call. The four getters each create
 * one scheduler on first use and reuse it afterwards, and they are synchronized so concurrent
 * first calls share one instance. config should run first, because a scheduler keeps the values it
 * was created with.
 */
package extra.i.common.helper;

import extra.i.common.log.ILogControl;
import extra.i.common.log.ILogPrinter;
import extra.i.common.log.LogScheduler;

public class LogHelper {

	private static LogScheduler parseLogger;

	private static LogScheduler networkLogger;

	private static LogScheduler imgLogger;

	private static LogScheduler taskLogger;

	private static String prefix;

	private static ILogControl control;

	private static ILogPrinter printer;

	protected static void config(String prefix, ILogPrinter printer,
			ILogControl control) {
		LogHelper.prefix = prefix;
		LogHelper.control = control;
		LogHelper.printer = printer;
	}

	public static LogScheduler createScheduler(String tag) {
		// The tag is simply concatenated: prefix "app." and tag "img" give "app.img", and a null
		// prefix gives "nullimg".
		return new LogScheduler(prefix + tag, printer, control);
	}

	public synchronized static LogScheduler getNetworkLogger() {
		if (networkLogger == null) {
			networkLogger = createScheduler("network");
		}
		return networkLogger;
	}

	public synchronized static LogScheduler getTaskLogger() {
		if (taskLogger == null) {
			taskLogger = createScheduler("task");
		}
		return taskLogger;
	}

	public synchronized static LogScheduler getImgLogger() {

		if (imgLogger == null) {
			imgLogger = createScheduler("img");
		}

		return imgLogger;
	}

	public synchronized static LogScheduler getParseLogger() {
		if (parseLogger == null) {
			parseLogger = createScheduler("parse");
		}
		return parseLogger;

	}

}
