package extra.i.component.sys.impl;

import android.os.Process;

import extra.i.common.util.encrypt.MD5;
import extra.i.component.constants.Folders;
import extra.i.component.helper.SPHelper;
import extra.i.common.exception.Exceptions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An uncaught exception is written once to logs/crash/&lt;md5 of the stack trace&gt;, then the process
 * is killed.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerInitTest {
    final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @After
    public void restore() {
        Thread.setDefaultUncaughtExceptionHandler(previous);
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void crashIsDumpedToAFileNamedByItsMd5() throws Exception {
        Folders.setRootFolder(RuntimeEnvironment.getApplication().getCacheDir());
        CrashHandlerInit handler = new CrashHandlerInit();
        handler.init(RuntimeEnvironment.getApplication());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() == handler);

        // a crash right after the previous one does not schedule a restart
        SPHelper.putLong2("LAST_CRASH_TIME", System.currentTimeMillis());
        IllegalStateException crash = new IllegalStateException("boom");
        handler.uncaughtException(Thread.currentThread(), crash);

        String md5 = MD5.hashBytes(Exceptions.getStackTraceString(crash).getBytes(StandardCharsets.UTF_8));
        File dump = Folders.crash.getFile(md5);
        assertTrue(dump.exists());
        String text = new String(Files.readAllBytes(dump.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.startsWith("&start---"));
        assertTrue(text.contains("exception:java.lang.IllegalStateException: boom"));
        assertTrue(text.contains("crashMD5:" + md5));
        assertTrue(text.contains("&end---"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // the same crash again leaves the file as it was
        long size = dump.length();
        handler.uncaughtException(Thread.currentThread(), crash);
        assertEquals(size, dump.length());
    }
}
