/*
 * Tests that TaskScheduler runs an AsyncTask's Callable off the test thread and delivers result
 * callbacks on the main looper. Callbacks the worker posts run only when awaitMain drains that
 * looper, so each check of later events comes after a drain. The second test checks that
 * cancelling one group drops a result still in flight while another group's task completes. Both
 * tests use the same TaskScheduler.getInstance().
 */
package extra.i.common.thread.task;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {

    /** Records each callback with the thread it ran on. */
    static class Recorder<T> implements ITaskCallback<T> {
        final List<String> events = new ArrayList<>();
        /**
         * Starts true and is ANDed with each callback's looper check, so a single callback off the
         * main looper makes it false for good.
         */
        boolean allOnMain = true;

        private void add(String event) {
            allOnMain &= Looper.myLooper() == Looper.getMainLooper();
            events.add(event);
        }

        @Override public void onStart() { add("start"); }
        @Override public void onFinish() { add("finish"); }
        @Override public void onSuccess(T result) { add("success " + result); }
        @Override public void onError(Throwable throwable) { add("error " + throwable.getMessage()); }
        @Override public void onCancel() { add("cancel"); }
    }

    /** Waits until the worker has posted to the paused main looper, then runs what it posted. */
    private static void awaitMain() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Polls every 5 ms for up to 5 seconds until something is queued. If nothing arrives, it
        // idles anyway and the next assertion fails.
        long end = System.currentTimeMillis() + 5000;
        while (main.isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        main.idle();
    }

    @Test
    public void resultIsComputedOffMainAndDeliveredOnMain() throws Exception {
        // A one-element array lets the anonymous Callable record its thread into an effectively
        // final local.
        final Thread[] worker = new Thread[1];
        Recorder<String> ok = new Recorder<>();
        TaskScheduler.getInstance().post(AsyncTask.create(new Callable<String>() {
            @Override
            public String call() {
                worker[0] = Thread.currentThread();
                return "42";
            }
        }, ok).setName("compute"));
        // onStart has already run by the time post returns, while success and finish wait until
        // the looper is drained.
        assertEquals(Arrays.asList("start"), ok.events);
        awaitMain();
        assertEquals(Arrays.asList("start", "success 42", "finish"), ok.events);
        assertNotSame(Thread.currentThread(), worker[0]);
        assertTrue(ok.allOnMain);

        Recorder<String> failed = new Recorder<>();
        TaskScheduler.getInstance().post(AsyncTask.create(new Callable<String>() {
            @Override
            public String call() {
                // A thrown exception arrives as onError with its message, followed by onFinish;
                // onSuccess is not called.
                throw new IllegalStateException("boom");
            }
        }, failed));
        awaitMain();
        assertEquals(Arrays.asList("start", "error boom", "finish"), failed.events);
    }

    @Test
    public void cancelledGroupDeliversNothing() throws Exception {
        // Three latches order the threads: started signals the callable is running, release lets
        // it continue, and done confirms it returned before the looper is drained.
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(1);
        Recorder<String> cancelled = new Recorder<>();
        Recorder<String> other = new Recorder<>();
        TaskScheduler.getInstance().post(AsyncTask.create(new Callable<String>() {
            @Override
            public String call() throws Exception {
                started.countDown();
                release.await(5, TimeUnit.SECONDS);
                done.countDown();
                return "late";
            }
        }, cancelled).setGroup("PageA"));
        TaskScheduler.getInstance().post(AsyncTask.create(new Callable<String>() {
            @Override
            public String call() {
                return "kept";
            }
        }, other).setGroup("PageB"));

        // cancelled while its callable runs: the result that comes later is dropped
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // PageA is cancelled while its callable is blocked on release, so the "late" value it
        // returns afterwards is dropped; PageB is untouched.
        TaskScheduler.getInstance().cancel("PageA");
        release.countDown();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        awaitMain();
        // The second drain waits for any post that arrives after the first one has run.
        awaitMain();

        // The cancelled task receives onCancel instead of onSuccess, and no onFinish follows.
        assertEquals(Arrays.asList("start", "cancel"), cancelled.events);
        assertEquals(Arrays.asList("start", "success kept", "finish"), other.events);
        // a group cancelled again, or one that never existed, changes nothing
        TaskScheduler.getInstance().cancel("PageA");
        // Cancelling an unknown or already cancelled group does not throw and delivers nothing
        // new.
        TaskScheduler.getInstance().cancel("none");
        assertEquals(Arrays.asList("start", "cancel"), cancelled.events);
    }
}
