/*
 * Drives the seek bar's thumb. The thumb is captured only while the bar is enabled, marked
 * selected during the drag and kept inside the bar horizontally. On release it is snapped to the
 * nearest step, and that step is written to the bar's progress and reported to the adapter.
 */
package extra.i.component.ui.widget;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

class CustomSeekBarDragCallback extends ViewDragHelper.Callback {

    final CustomSeekBar seekBar;

    CustomSeekBarDragCallback(CustomSeekBar seekBar) {
        super();
        this.seekBar = seekBar;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return seekBar.isEnabled();
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        super.onViewCaptured(capturedChild, activePointerId);
        capturedChild.setSelected(true);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        final int leftBound = seekBar.getPaddingLeft();
        final int rightBound = seekBar.getWidth() - child.getWidth();
        // Keeps the left edge between the left padding and the point where the thumb's right edge
        // meets the bar's right edge.
        return Math.min(Math.max(left, leftBound), rightBound);
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        // Uses the same step count as the bar's onDraw, so snapped positions match the drawn
        // steps.
        int count = seekBar.adapter == null ? 10 : seekBar.adapter.getCount() - 1;
        super.onViewReleased(releasedChild, xvel, yvel);
        releasedChild.setSelected(false);

        //计算最近的点
        //将这个点设置为新的位置
        //将这个点设置为progress
        boolean dispatchSnap = false;
        //圆的中心到父控件左边的距离
        int centerX = releasedChild.getLeft() + releasedChild.getWidth() / 2;
        //第一个捕获范围的左边
        int primaryRangeLeft = releasedChild.getWidth() / 2;
        //捕获的范围宽度
        int stepWidth = count == 0 ? 0 : (seekBar.getWidth() - releasedChild.getWidth() / 2 - primaryRangeLeft) / count;
        int progress = seekBar.progress;
        int newLeft = releasedChild.getLeft();
        // Walks the gaps between step centres to find the one holding the thumb's centre. For
        // example, width 440, thumb 40 and 4 steps give centres 20, 120, 220, 320 and 420, and a
        // centre of 165 lies in gap 1.
        for (int step = 0; step < count; step++) {
            if (centerX >= primaryRangeLeft && centerX <= primaryRangeLeft + stepWidth) {
                dispatchSnap = true;
                // Ties go to the left end. A centre of 165 is 45 from 120 and 55 from 220, so the
                // thumb's left becomes 100 and progress becomes 1.
                if (Math.abs(centerX - primaryRangeLeft) <= Math.abs(centerX - (primaryRangeLeft + stepWidth))) {
                    newLeft = primaryRangeLeft - releasedChild.getWidth() / 2;
                } else {
                    newLeft = primaryRangeLeft + stepWidth - releasedChild.getWidth() / 2;
                    step += 1;
                }
                progress = step;
                break;
            }
            primaryRangeLeft += stepWidth;
        }
        // Reached when no gap matched, as when the centre lies past the last integer step. With an
        // adapter, the last position is taken and the thumb stays where it was dropped.
        if (!dispatchSnap && seekBar.adapter != null)
            progress = seekBar.adapter.getCount() - 1;
        // Moves the thumb to its snapped place at once, without animation.
        releasedChild.layout(newLeft, releasedChild.getTop(), newLeft + releasedChild.getWidth(), releasedChild.getBottom());

        seekBar.progress = progress;
        if (seekBar.adapter != null)
            seekBar.adapter.onPositionSelected(seekBar.progress);
        // The redraw uses the new progress for the highlight.
        seekBar.postInvalidate();
    }
}
