package extra.i.common.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程相关：判断当前线程、向主线程投递 Runnable。
 */
public class ThreadHelper {

    /**
     * Bound to the main looper, so anything posted through it runs on the main thread whichever
     * thread posts it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        // A worker thread without a looper gets null from myLooper, which never equals the main
        // looper.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Always posts, even from the main thread, so the runnable runs after the current message.
     */
    public static void postOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postOnMainDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs at once on the main thread, otherwise posts it there.
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Removes a runnable posted here and not yet run.
     */
    public static void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }
}
