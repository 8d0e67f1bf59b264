// Stand-in for the support library's android.support.v4.widget.ViewDragHelper (r7 lacks it): drags a child of a
// ViewGroup horizontally with one finger, asking the Callback which child may be caught, where it may go and
// telling it when it is caught and released.
package android.support.v4.widget;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewDragHelper {

    public abstract static class Callback {
        public abstract boolean tryCaptureView(View child, int pointerId);

        public void onViewCaptured(View capturedChild, int activePointerId) {
        }

        public void onViewReleased(View releasedChild, float xvel, float yvel) {
        }

        /** Left the child may take when a drag would move it to left; by default it stays put. */
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // With no override the caught child keeps its left edge and so never moves, whereas
            // the support library's default returns 0.
            return child.getLeft();
        }
    }

    private final ViewGroup parent;
    private final Callback callback;
    private final int touchSlop;
    private View captured;
    private int pointerId = -1;
    private float downX;
    private float downY;
    private float lastX;
    private VelocityTracker velocityTracker;

    private ViewDragHelper(ViewGroup parent, float sensitivity, Callback callback) {
        this.parent = parent;
        this.callback = callback;
        this.touchSlop = (int) (ViewConfiguration.get(parent.getContext()).getScaledTouchSlop() / sensitivity);
    }

    public static ViewDragHelper create(ViewGroup forParent, float sensitivity, Callback cb) {
        return new ViewDragHelper(forParent, sensitivity, cb);
    }

    /** Forgets the gesture in progress; the caught child, if any, is let go without a release call. */
    public void cancel() {
        pointerId = -1;
        captured = null;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** True once a child has been caught, after the finger moved past the touch slop sideways. */
    public boolean shouldInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancel();
                startGesture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (captured == null && pointerId != -1 && Math.abs(ev.getX() - downX) > touchSlop) {
                    tryCapture(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancel();
                break;
            default:
                break;
        }
        return captured != null;
    }

    public void processTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                captured = null;
                startGesture(ev);
                tryCapture(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (captured == null) {
                    if (pointerId != -1) {
                        tryCapture(ev);
                    }
                } else {
                    int dx = (int) (ev.getX() - lastX);
                    int oldLeft = captured.getLeft();
                    // Only the horizontal position is moved here; the support library's drag also
                    // asks clampViewPositionVertical and calls onViewPositionChanged after each
                    // move.
                    int left = callback.clampViewPositionHorizontal(captured, oldLeft + dx, dx);
                    captured.offsetLeftAndRight(left - oldLeft);
                    lastX += left - oldLeft;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (captured != null) {
                    float xvel = 0;
                    float yvel = 0;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        // No upper bound is passed, so any speed comes through; the support
                        // library caps the velocity at the system's maximum fling velocity.
                        velocityTracker.computeCurrentVelocity(1000);
                        xvel = velocityTracker.getXVelocity();
                        yvel = velocityTracker.getYVelocity();
                    }
                    callback.onViewReleased(captured, xvel, yvel);
                }
                cancel();
                break;
            default:
                break;
        }
    }

    private void startGesture(MotionEvent ev) {
        pointerId = ev.getPointerId(0);
        downX = ev.getX();
        downY = ev.getY();
        lastX = downX;
    }

    private void tryCapture(MotionEvent ev) {
        View child = topChildUnder((int) downX, (int) downY);
        if (child != null && callback.tryCaptureView(child, pointerId)) {
            captured = child;
            lastX = ev.getX();
            callback.onViewCaptured(child, pointerId);
        }
    }

    private View topChildUnder(int x, int y) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }
}
