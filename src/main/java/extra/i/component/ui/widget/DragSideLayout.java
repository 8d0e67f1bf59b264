/*
 * Lets its children be dragged sideways by touch through ViewDragHelper, with
 * DragSideLayoutDragCallback deciding capture and bounds. Events are intercepted only when the
 * helper decides to, and a finished or cancelled gesture resets it.
 */
package extra.i.component.ui.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Desc    : 侧滑对話框
 */
public class DragSideLayout extends FrameLayout {

    private ViewDragHelper dragHelper;

    public DragSideLayout(Context context) {
        super(context);
        initDragHelper();
    }

    public DragSideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public DragSideLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDragHelper();
    }

    private void initDragHelper() {
        dragHelper = ViewDragHelper.create(this, 1f, new DragSideLayoutDragCallback(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        // Cancelling at the end of a gesture keeps a half-started drag from carrying into the next
        // one.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the gesture coming here for the helper to
        // track.
        return true;
    }
}
