/*
 * Lets any child of the layout be captured and moved horizontally between the left padding and the
 * right edge. On release it redraws the layout without snapping.
 */
package extra.i.component.ui.widget;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class DragSideLayoutDragCallback extends ViewDragHelper.Callback {

    final DragSideLayout layout;

    DragSideLayoutDragCallback(DragSideLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        // Every child can be captured, whatever the layout's enabled state.
        return true;
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        super.onViewCaptured(capturedChild, activePointerId);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        final int leftBound = layout.getPaddingLeft();
        final int rightBound = layout.getWidth() - child.getWidth();
        return Math.min(Math.max(left, leftBound), rightBound);
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        // The released child stays where it was dropped.
        layout.postInvalidate();
    }
}
