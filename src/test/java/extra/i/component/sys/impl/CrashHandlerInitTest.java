/*
 * Installs CrashHandlerInit as the default uncaught-exception handler, then calls
 * uncaughtException directly and checks the dump file, the killed pid and the restart alarm. The
 * dump sits in Folders.crash under the MD5 of the stack-trace text, so the test computes that hash
 * itself to find it. The LAST_CRASH_TIME value in SPHelper decides whether a restart alarm is set:
 * a value of "now" suppresses the alarm, while one a minute old lets it through. After each test,
 * the handler that was in place before is restored and Robolectric's record of killed processes is
 * cleared.
 */
package extra.i.component.sys.impl;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import extra.i.common.util.encrypt.MD5;
import extra.i.component.constants.Folders;
import extra.i.component.helper.SPHelper;
import extra.i.common.exception.Exceptions;
import extra.i.shiju.common.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An uncaught exception is written once to logs/crash/&lt;md5 of the stack trace&gt;, then the process
 * is killed; the first crash in a while also schedules a restart at the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerInitTest {
    /**
     * Captured when the test instance is built, before init replaces the default handler, so
     * restore can put it back.
     */
    final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void crashIsDumpedToAFileNamedByItsMd5() throws Exception {
        // Roots Folders at the app cache dir, so the crash folder resolves inside it.
        Folders.setRootFolder(RuntimeEnvironment.getApplication().getCacheDir());
        CrashHandlerInit handler = new CrashHandlerInit();
        handler.init(RuntimeEnvironment.getApplication());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() == handler);

        // a crash right after the previous one does not schedule a restart
        SPHelper.putLong2("LAST_CRASH_TIME", System.currentTimeMillis());
        IllegalStateException crash = new IllegalStateException("boom");
        handler.uncaughtException(Thread.currentThread(), crash);

        // The file name is the MD5 of the UTF-8 stack-trace string. The same exception object
        // yields the same string, and so the same name on the second call below.
        String md5 = MD5.hashBytes(Exceptions.getStackTraceString(crash).getBytes(StandardCharsets.UTF_8));
        File dump = Folders.crash.getFile(md5);
        assertTrue(dump.exists());
        String text = new String(Files.readAllBytes(dump.toPath()), StandardCharsets.UTF_8);
        // The dump text is framed by the &start--- and &end--- markers. It carries the exception
        // line and the crash MD5.
        assertTrue(text.startsWith("&start---"));
        assertTrue(text.contains("exception:java.lang.IllegalStateException: boom"));
        assertTrue(text.contains("crashMD5:" + md5));
        assertTrue(text.contains("&end---"));
        // ShadowProcess records killProcess without ending the JVM, so the test keeps running
        // after the crash.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // the same crash again leaves the file as it was
        long size = dump.length();
        handler.uncaughtException(Thread.currentThread(), crash);
        assertEquals(size, dump.length());
    }

    @Test
    public void firstCrashInAWhileSchedulesARestartAtTheSplash() throws Exception {
        Folders.setRootFolder(RuntimeEnvironment.getApplication().getCacheDir());
        CrashHandlerInit handler = new CrashHandlerInit();
        handler.init(RuntimeEnvironment.getApplication());
        // A last crash 60000 ms ago is old enough for this crash to schedule a restart.
        SPHelper.putLong2("LAST_CRASH_TIME", System.currentTimeMillis() - 60000);
        long start = System.currentTimeMillis();
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("later"));

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        // The restart alarm is of type RTC and fires at least 1000 ms after the crash call. Its
        // PendingIntent's saved intent targets SplashActivity.
        assertTrue(alarm.getTriggerAtMs() >= start + 1000);
        Intent restart = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
