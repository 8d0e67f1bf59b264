/*
 * Installs itself as the default handler for uncaught exceptions. On a crash it logs the error and
 * writes a report file named by the MD5 of the stack trace. It may also schedule a relaunch of
 * SplashActivity, and it then kills the process. The relaunch is skipped when the previous crash,
 * whose time is kept in preferences under LAST_CRASH_TIME, happened within crashWindow. init must
 * run first, because it sets the Context used for the toast, the alarm and the report fields.
 */
package extra.i.component.sys.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import extra.i.common.exception.Exceptions;
import extra.i.common.util.IOUtil;
import extra.i.common.util.NetworkUtil;
import extra.i.common.util.NetworkUtil.NetworkType;
import extra.i.common.util.OSUtil;
import extra.i.common.util.encrypt.MD5;
import extra.i.common.util.lang.Charsets;
import extra.i.component.constants.DateFormats;
import extra.i.component.constants.Folders;
import extra.i.component.constants.Logs;
import extra.i.component.helper.SPHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.sys.IAppInit;
import extra.i.shiju.common.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

public class CrashHandlerInit implements IAppInit, Thread.UncaughtExceptionHandler {

    Context context;
    /**
     * Milliseconds from scheduling the relaunch alarm to killing the process; the alarm fires at
     * the same offset.
     */
    private long restartDelay = 1000L;
    /**
     * 10 times restartDelay, that is 10000 ms: a crash 4 s after the last one does not relaunch,
     * while one 12 s after does.
     */
    private long crashWindow = 10 * restartDelay;

    @Override
    public void init(Context context) {
        this.context = context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        long prevTime = SPHelper.getLong2("LAST_CRASH_TIME");
        long lastTime = System.currentTimeMillis();
        long crashInterval = lastTime - prevTime;
        // If the stored time is 0, the gap is the whole current epoch time, so a relaunch is
        // chosen.
        boolean shouldRestart = crashInterval > this.crashWindow;
        // Saved before handling, because handleCrash ends by killing the process.
        SPHelper.putLong2("LAST_CRASH_TIME", lastTime);
        handleCrash(ex, shouldRestart);
    }

    private void handleCrash(Throwable ex, boolean restart) {
        Logs.defaultsScheduler.log(ex);

        // A false result means the report for this stack trace already existed or writing it
        // failed; handling goes on either way.
        if (dumpCrashLog(ex)) {
            Logs.base.log("crash错误日志已经生成");
        }

        if (restart) {
            // A toast needs a thread with a running Looper, and the crashed thread cannot loop any
            // more, so a new thread prepares and runs its own.
            new Thread() {
                public void run() {
                    Looper.prepare();
                    Toast.makeText(context, "很抱歉，程序遭遇异常，1秒后重启", Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }.start();
            Intent intent = new Intent(context, SplashActivity.class);
            // The alarm relaunches the start screen restartDelay ms from now, after this process
            // is gone.
            PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent, 0);
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + restartDelay, restartIntent);
            try {
                // Sleeping for the same delay gives the toast time to appear before the kill
                // below.
                Thread.sleep(restartDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Reached in both cases, so the crashed process ends whether or not a relaunch was
        // scheduled.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Chains UTF-8 writes to one stream and ends each line with CRLF; dumpCrashLog, not this
     * class, closes the stream.
     */
    private static final class LineWriter {
        private final byte[] lineBreak = "\r\n".getBytes(Charsets.UTF_8);
        private final OutputStream stream;

        public LineWriter(OutputStream stream) {
            this.stream = stream;
        }

        private LineWriter appendString(String value) throws IOException {
            // Null or empty values write nothing, so a missing field leaves only its label on the
            // line.
            if (!TextUtils.isEmpty(value)) {
                stream.write(value.getBytes(Charsets.UTF_8));
            }
            return this;
        }

        private LineWriter appendInt(int value) throws IOException {
            stream.write(Integer.toString(value).getBytes(Charsets.UTF_8));
            return this;
        }

        private LineWriter appendBytes(byte[] bytes) throws IOException {
            stream.write(bytes);
            return this;
        }

        final LineWriter newLine() throws IOException {
            stream.write(lineBreak);
            return this;
        }
    }

    private boolean dumpCrashLog(Throwable crash) {
        boolean succ = false;
        FileOutputStream stream = null;
        try {
            // The trace is turned into bytes once and used both for the hash and for the crashDump
            // field, so equal traces share one file name.
            byte[] dump = Exceptions.getStackTraceString(crash).getBytes(Charsets.UTF_8);
            String md5 = MD5.hashBytes(dump);

            File crashLog = Folders.crash.getFile(md5);

            // the same crash is only written once
            if (!crashLog.exists()) {
                IOUtil.createFile(crashLog);
                stream = new FileOutputStream(crashLog);

                // Each field is a label, then its value, then CRLF. The block starts with
                // &start--- and ends with &end--- followed by three line breaks.
                new LineWriter(stream)
                        .appendString("&start---").newLine()
                        .appendString("logTime:").appendString(DateFormats.dateTime.format(new Date())).newLine()
                        .appendString("userId:").appendString(UserHelper.getUserId()).newLine()
                        .appendString("appVerName:").appendString("2.0").newLine()
                        .appendString("appVerCode:").appendInt(20).newLine()
                        .appendString("OsVer:").appendString(android.os.Build.VERSION.RELEASE).newLine()
                        .appendString("vendor:").appendString(android.os.Build.MANUFACTURER).newLine()
                        .appendString("model:").appendString(android.os.Build.MODEL).newLine()
                        .appendString("imei:").appendString(OSUtil.getImei(context)).newLine()
                        .appendString("mid:").appendString(OSUtil.getDeviceFingerprint(context)).newLine()
                        .appendString("networkOperator:").appendString(NetworkUtil.getNetworkOperator(context)).newLine()
                        .appendString("networkName:").appendString(NetworkUtil.getNetworkName(context)).newLine()
                        .appendString("networkType:").appendString(NetworkType.valueOf(NetworkUtil.getNetworkType(context)).desc).newLine()
                        .appendString("memory:").appendString(OSUtil.getTotalMemory(context)).newLine()
                        .appendString("exception:").appendString(crash.toString()).newLine()
                        .appendString("crashDump:").appendBytes(dump).newLine()
                        .appendString("crashMD5:").appendString(md5).newLine()
                        .appendString("&end---").newLine().newLine().newLine();
                succ = true;
            }
        } catch (Exception ex) {
            Logs.defaultsScheduler.log(ex, "crash handler dump log ex");
        } finally {
            IOUtil.closeQuietly(stream);
        }

        return succ;
    }
}
