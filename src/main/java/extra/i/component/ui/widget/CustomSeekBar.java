/*
 * Draws a horizontal track, highlighted up to the current step, and lets the first child act as a
 * thumb dragged along it through ViewDragHelper. On release, CustomSeekBarDragCallback snaps the
 * thumb to a step, writes the package-visible progress field and invalidates this view. onDraw
 * then uses progress and the adapter's count to size the highlight.
 */
package extra.i.component.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Desc    : 自定义sekkBar
 */
public class CustomSeekBar extends FrameLayout {

    private ViewDragHelper dragHelper;

    /**
     * Optional. When it is absent, drawing and snapping both use 10 steps; otherwise they use one
     * fewer than its count.
     */
    CustomSeekBarAdapter adapter;

    /**
     * Index of the step the thumb last snapped to, written by the drag callback. A value of 0
     * draws no highlight.
     */
    int progress = 0;
    private float lineWidth;
    private float highlightWidth;
    private View thumb;

    public CustomSeekBar(Context context) {
        super(context);
        initDragHelper();
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDragHelper();
    }

    private void initDragHelper() {
        // A layout skips onDraw unless told otherwise, and the track is drawn there.
        setWillNotDraw(false);
        dragHelper = ViewDragHelper.create(this, 1f, new CustomSeekBarDragCallback(this));
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        highlightWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, dm);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        // At the end of a gesture the helper is reset, so no half-started drag carries into the
        // next gesture.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always consuming the event keeps the rest of the gesture coming here, so the helper can
        // follow the drag.
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The thumb is the first child. onDraw reads its width, so the layout needs at least one
        // child.
        if (getChildCount() > 0)
            thumb = getChildAt(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Number of gaps between positions. It matches the drag callback's count, so the highlight
        // ends where the thumb snaps.
        int count = adapter == null ? 10 : adapter.getCount() - 1;

        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        float leftLine = thumb.getWidth() / 2;
        float topLine = getHeight() / 2 - lineWidth / 2;
        float rightLine = getWidth() - thumb.getWidth() / 2;
        // For example, width 440, thumb 40 and 4 steps give a track from 20 to 420 with 100-pixel
        // steps, so progress 2 highlights 20 to 220.
        float stepWidth = (rightLine - leftLine) / count;

        Paint paint = new Paint();
        paint.setColor(0xffbbbbbb);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);
        canvas.drawLine(leftLine, topLine, rightLine, topLine, paint);
        //draw highlight line
        if (progress > 0 && isEnabled()) {
            paint.setColor(0xffff8600);
            canvas.drawLine(leftLine, topLine, leftLine + progress * stepWidth, topLine, paint);
        }

        // Children are drawn after onDraw, so the thumb lands on top of the track.
        super.onDraw(canvas);
    }

    public void setAdapter(CustomSeekBarAdapter adapter) {
        this.adapter = adapter;
    }
}
