/*
 * Shows toasts by adding their view straight to the WindowManager, playing them one at a time from
 * a static queue on a static handler. show enqueues the toast and, when no playback chain is
 * running (toastCount 0), posts ShowNextTask. showNextToast posts the head's show, then after its
 * duration its hide and the next showNextToast. handleHide removes the view and polls the head, so
 * the chain moves on; on an empty queue the count drops back to 0 and the next show restarts the
 * chain.
 */
package extra.i.component.ui.toast;

import extra.i.component.R;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

public class CustomToast implements IToast {
    /**
     * Created when the class loads and bound to that thread's looper, so the class must first be
     * used on a thread that has one, normally the main thread.
     */
    private static Handler handler = new Handler();
    private static BlockingQueue<CustomToast> toastQueue = new LinkedBlockingDeque<>();
    private final Runnable showRunnable = new Runnable() {
        @Override public void run() {
            handleShow();
        }
    };
    private final Runnable hideRunnable = new Runnable() {
        @Override public void run() {
            handleHide();
        }
    };
    /**
     * 0 while no playback chain is running and 1 while one is. show raises it, and showNextToast
     * lowers it when it finds the queue empty.
     */
    private static AtomicInteger toastCount = new AtomicInteger(0);
    private static final Runnable showNextRunnable = new ShowNextTask();
    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private View view;
    private long duration;

    /**
     * Window layout values are set once here, centred by default; setGravity may later overwrite
     * the gravity, weights and offsets.
     */
    public CustomToast(Context context) {
        this.context = context;
        windowManager = (WindowManager) this.context.getSystemService("window");
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.height = -2;
        layoutParams.width = -2;
        layoutParams.format = -3;
        layoutParams.windowAnimations = android.R.style.Animation_Toast;
        layoutParams.type = 2005;
        layoutParams.setTitle("Toast");
        layoutParams.flags = 152;
        layoutParams.gravity = Gravity.CENTER;
    }

    @Override
    @TargetApi(17)
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        // From API 17, relative gravity such as start or end is resolved against the current
        // configuration's layout direction before it is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            gravity = Gravity.getAbsoluteGravity(gravity, context.getResources().getConfiguration().getLayoutDirection());
        }

        layoutParams.gravity = gravity;
        if ((gravity & 7) == 7) {
            layoutParams.horizontalWeight = 1.0f;
        }

        if ((gravity & 112) == 112) {
            layoutParams.verticalWeight = 1.0f;
        }

        layoutParams.y = yOffset;
        layoutParams.x = xOffset;
        return this;
    }

    @Override
    public IToast setDuration(long duration) {
        // A value of 0 maps to 2000 ms and 1 maps to 3500 ms; other values are used as
        // milliseconds.
        if (duration < 0)
            this.duration = 0;
        if (duration == 0)
            this.duration = 2000;
        else if (duration == 1) {
            this.duration = 3500;
        } else {
            this.duration = duration;
        }
        return this;
    }

    @Override
    public IToast setView(View view) {
        this.view = view;
        return this;
    }

    @Override
    public void show() {
        // The toast is queued first, so the queue is not empty when the chain starts.
        toastQueue.offer(this);
        // Only a call made while idle starts the chain; later calls just wait in the queue behind
        // it.
        if (toastCount.get() == 0) {
            toastCount.incrementAndGet();
            handler.post(showNextRunnable);
        }
    }

    @Override
    public void cancel() {
        if (toastCount.get() == 0 && toastQueue.isEmpty())
            return;
        // Only the toast at the head of the queue is acted on. The pending next step is removed,
        // then hide and next step are posted in that order, so the head is polled before the next
        // toast is read.
        if (this.equals(toastQueue.peek())) {
            handler.removeCallbacks(showNextRunnable);
            handler.post(hideRunnable);
            handler.post(showNextRunnable);
        }
    }

    final void handleShow() {
        // A view still attached from an earlier show is removed first, because
        // WindowManager.addView rejects a view that is already added.
        if (view != null) {
            if (view.getParent() != null)
                windowManager.removeView(view);
            windowManager.addView(view, layoutParams);
        }
    }

    /**
     * The queue is polled only while this toast is at its head, so the head advances once per
     * toast. The view is cleared, so a toast cannot be shown twice.
     */
    final void handleHide() {
        if (view != null) {
            if (view.getParent() != null) {
                windowManager.removeView(view);
            }
            view = null;
        }
        if (this.equals(toastQueue.peek()))
            toastQueue.poll();
    }

    /**
     * Runs on the handler's thread. It peeks rather than polls; the head is removed only by that
     * toast's handleHide.
     */
    static void showNextToast() {
        CustomToast toast = toastQueue.peek();
        if (toast == null) {
            toastCount.decrementAndGet();
        } else {
            handler.post(toast.showRunnable);
            // Hide and the next step are posted with the same delay. Hide is posted first, so it
            // runs first and the next step sees the queue already advanced.
            handler.postDelayed(toast.hideRunnable, toast.duration);
            handler.postDelayed(showNextRunnable, toast.duration);
        }
    }
}
