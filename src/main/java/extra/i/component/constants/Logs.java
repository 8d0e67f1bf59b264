/*
 * Named LogScheduler instances for each part of the app, built when Logs is first used. network,
 * task and img come ready-made from LogHelper, and the rest are created by name. base, user, push,
 * h5, defaults and pay also get the SaveLoggerPrinter singleton added, so their output is saved as
 * well as printed.
 */
package extra.i.component.constants;

import extra.i.common.helper.LogHelper;
import extra.i.common.log.LogScheduler;
import extra.i.component.log.SaveLoggerPrinter;

/**
 * logger配置
 *
 */
public interface Logs {
    LogScheduler network = LogHelper.getNetworkLogger();

    LogScheduler task = LogHelper.getTaskLogger();

    LogScheduler img = LogHelper.getImgLogger();

    LogScheduler base = LogHelper.createScheduler("base").addPrinter(SaveLoggerPrinter.getInstance());

    /**
     * No SaveLoggerPrinter is added here, unlike base above.
     */
    LogScheduler commonScheduler = LogHelper.createScheduler("common");

    LogScheduler component = LogHelper.createScheduler("component");

    LogScheduler user = LogHelper.createScheduler("user").addPrinter(SaveLoggerPrinter.getInstance());

    LogScheduler push = LogHelper.createScheduler("push").addPrinter(SaveLoggerPrinter.getInstance());

    LogScheduler h5Scheduler = LogHelper.createScheduler("h5").addPrinter(SaveLoggerPrinter.getInstance());

    LogScheduler defaultsScheduler = LogHelper.createScheduler("defaults").addPrinter(SaveLoggerPrinter.getInstance());

    LogScheduler payScheduler = LogHelper.createScheduler("pay").addPrinter(SaveLoggerPrinter.getInstance());

    LogScheduler home = LogHelper.createScheduler("home");

    //记录server日志
    LogScheduler serverScheduler = LogHelper.createScheduler("server");
}
