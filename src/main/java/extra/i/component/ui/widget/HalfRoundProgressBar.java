/*
 * Draws an arc 200 degrees long, from just below the left across the top to just below the right,
 * in three layers: a full track, a secondary fill and the progress. setProgress starts a
 * ValueAnimator whose update listener writes animatedProgress and fillSweep and invalidates the
 * view. setFullCredit sets maxSweep, which caps the secondary fill and picks the animation's
 * length, so it should be called before setProgress. Colours and ring width come from styled
 * attributes, with resource defaults.
 */
package extra.i.component.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import extra.i.shiju.R;

/**
 * Desc    : 自定义圆形进度条
 */
public class HalfRoundProgressBar extends View {
    private int circleColor;
    private int progressColor;
    private float roundWidth;
    private int secondaryColor;
    private int roundFillColor;

    /**
     * Current sweep of the progress arc in degrees, written by the update listener.
     */
    float animatedProgress = 0;
    /**
     * Upper limit in degrees for the secondary fill, set by setFullCredit. It is 0 until then.
     */
    float maxSweep = 0;
    /**
     * Sweep in degrees of the secondary arc, grown by the update listener toward maxSweep.
     */
    float fillSweep = 0;
    /**
     * Value that maps to the full 200 degrees. It defaults to 100 when the attribute is absent and
     * is also read by the update listener.
     */
    long max;
    private long progress;
    /**
     * Built once, on the first draw, from the view width and ring width at that moment.
     */
    private RectF arcBounds;
    private ValueAnimator animator;
    private Paint paint = new Paint();

    public HalfRoundProgressBar(Context context) {
        this(context, null);
    }

    public HalfRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalfRoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        circleColor = tArray.getColor(0, context
                .getResources().getColor(R.color.half_round_circle));
        progressColor = tArray.getColor(1, context
                .getResources().getColor(R.color.half_round_progress));
        roundWidth = tArray.getDimension(2, 5);
        secondaryColor = context.getResources().getColor(R.color.half_round_secondary);
        max = tArray.getInteger(6, 100);
        roundFillColor = tArray.getInt(10, context.getResources().getColor(R.color.round_fill));
        tArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centreX = getWidth() / 2;
        // Both centre coordinates come from the width, so the circle spans the full width and sits
        // at the top of the view.
        int centreY = getWidth() / 2;
        // The radius is pulled in by half the stroke so the ring's outer edge touches the sides.
        int radius = (int) (centreX - roundWidth / 2); // 圆环或圆的半径
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setStrokeCap(Paint.Cap.ROUND);
        // 设置轨道的颜色
        paint.setColor(circleColor);
        // 设置轨道的画笔风格
        paint.setStyle(Paint.Style.STROKE);
        // 设置抗锯齿能力
        paint.setAntiAlias(true);
        if (arcBounds == null)
            arcBounds = new RectF(centreX - radius, centreY - radius, centreX + radius, centreY + radius);
        // 进度条轨道宽度和背景色宽度一致
        canvas.drawArc(arcBounds, -190, 200, false, paint);

        paint.setColor(secondaryColor);
        // The secondary fill is drawn before the progress, so the progress arc covers it where
        // they overlap.
        canvas.drawArc(arcBounds, -190, fillSweep, false, paint);
        paint.setColor(progressColor);
        canvas.drawArc(arcBounds, -190, animatedProgress, false, paint);
    }

    public synchronized void setMax(long max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized void setFullCredit(long credit) {
        if (max > 0 && credit < max) {
            // For example, credit 50 with max 200 gives 50 degrees. A credit at or above max, or a
            // max of 0, gives the full 200.
            maxSweep = 1.0f * credit / max * 200.0f;
        } else
            maxSweep = 200;
    }

    public synchronized long getProgress() {
        return progress;
    }

    public synchronized void setProgress(long progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped, and the secondary fill is set to its full length.
        if (progress > max) {
            progress = max;
            setFullCredit(max);
        }
        // Always true after the clamp. A running animation is cancelled so the new one starts
        // again from 0.
        if (progress <= max) {
            this.progress = progress;
            if (animator != null) {
                animator.cancel();
            }
            // Long arithmetic divides before widening to float, so the target is truncated:
            // progress 33 of 100 gives 66°. A max of 0 gives the whole track.
            animator = ValueAnimator.ofFloat(0, max > 0 ? 200 * progress / max : 200);
            animator.addUpdateListener(new HalfRoundProgressBarUpdateListener(this));
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // Longer secondary fills animate longer: at least 150 degrees takes 1600 ms, at least
            // 100 takes 1200 ms, and anything less takes 700 ms.
            if (maxSweep >= 150)
                animator.setDuration(1600);
            else if (maxSweep >= 100) {
                animator.setDuration(1200);
            } else
                animator.setDuration(700);
            animator.start();
        }
    }

    /**
     * 设置圆环的颜色
     */
    public void setCricleColor(int cricleColor) {
        // Like the other colour and width setters, this requests no redraw and takes effect on the
        // next draw.
        circleColor = cricleColor;
    }

    /**
     * 设置圆环进度的颜色
     */
    public void setCricleProgressColor(int cricleProgressColor) {
        progressColor = cricleProgressColor;
    }

    /**
     * 设置圆环的宽度
     */
    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setRoundFillColor(int color) {
        roundFillColor = color;
    }
}
