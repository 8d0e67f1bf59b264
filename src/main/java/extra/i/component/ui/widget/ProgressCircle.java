/*
 * Animated ring progress indicator drawn over an ImageView: a grey full circle with an orange arc
 * on top. setProgress turns a 0–100 value into degrees and starts a ValueAnimator. Its listener
 * writes sweepAngle and requests redraws, and draw paints the arc from that field.
 */
package extra.i.component.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

public class ProgressCircle extends ImageView {
	private ValueAnimator animator;
	private float strokeWidth = 18;
	private int progress = 0;
	public float sweepAngle = 0;

	public ProgressCircle(Context context) {
		super(context);
		init();
	}

	public ProgressCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProgressCircle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// Inset by half the stroke so the stroke stays inside the view bounds.
		RectF rectf = new RectF(strokeWidth / 2, strokeWidth / 2, getWidth()
				- strokeWidth / 2, getHeight() - strokeWidth / 2);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(0xffe6e6e6);

		canvas.drawArc(rectf, 0, 360, false, paint);

		paint.setColor(0xffff8600);

		// The arc starts at the left (-180 degrees) and sweeps clockwise by sweepAngle.
		canvas.drawArc(rectf, -180, sweepAngle, false, paint);

	}

	private void init() {
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(dm);
		// Replaces the 18 default with 6 dp converted to pixels for the display density.
		strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				6, dm);
	}

	public void setProgress(int progress) {

		this.progress = progress;

		// Cancelled first so that two animators never both write sweepAngle.
		if (animator != null) {
			animator.cancel();
		}

		// Integer math: progress 75 gives 270 degrees and 33 gives 118. Every call animates from 0
		// again over 500 ms.
		animator = ValueAnimator.ofFloat(0, this.progress * 360 / 100);

		animator.addUpdateListener(new ProgressCircleUpdateListener(this));

		animator.setInterpolator(new AccelerateDecelerateInterpolator());

		animator.setDuration(500);

		animator.start();
	}

}
