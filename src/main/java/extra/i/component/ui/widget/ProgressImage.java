/*
 * Spinning loading indicator: eight dots circle the view centre, shrinking and fading as they
 * travel. Each ProgressImagePoint holds one dot's size and its angular lag. While the view is
 * attached, a repeating animator feeds a shared angle through ProgressImageUpdateListener. onDraw
 * adds that angle to each lag to place, size and shade every dot, then draws the image itself on
 * top.
 */
package extra.i.component.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.ImageView;

import extra.i.shiju.R;

public class ProgressImage extends ImageView {
	private float minRadius;
	private float radius;
	private int color = 0xff000000;
	public float angle;
	private ValueAnimator animator;

	ProgressImagePoint[] points = null;

	public ProgressImage(Context context) {
		super(context);
		initAttributes(null, 0);
	}

	public ProgressImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(attrs, 0);
	}

	public ProgressImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(attrs, defStyle);
	}

	@Override
	public void draw(Canvas canvas) {

		super.draw(canvas);

	}

	@Override
	protected void onDraw(Canvas canvas) {

		// Turns on anti-aliasing and bitmap filtering for everything drawn on this canvas.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		canvas.save();
		canvas.translate(getWidth() / 2, getHeight() / 2);
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setAntiAlias(true);

		// A dot is drawn only while its angle is within 0–360. At 0 it has alpha 255 and its full
		// radius; at 360 it has alpha 75 and 0.3 of its radius. At animator angle 100, the dot
		// lagging 50 sits at 50 degrees, while the one lagging 350 is hidden.
		for (ProgressImagePoint point : points) {
			float pointAngle = point.angle + angle;
			float pointRadius = point.radius;

			if (pointAngle >= 0 && pointAngle <= 360) {
				canvas.save();
				paint.setAlpha((int) (75 + 180
						* ((360 - pointAngle + 0.0f) / 360)));
				canvas.rotate(point.angle + angle);
				// After the rotation the dot sits straight above the centre, one radius in from
				// the top edge.
				canvas.drawCircle(
						0,
						-(getHeight() / 2 - radius),
						0.3f * pointRadius
								+ (360 - pointAngle) * (0.7f * pointRadius)
								/ 360, paint);
				canvas.restore();
			}
		}

		canvas.restore();

		// Drawn after the dots, so the image covers them.
		super.onDraw(canvas);
	}

	private void initAttributes(AttributeSet attrs, int defStyle) {
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(dm);

		float defaultMinRadius = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1.5f, dm);
		float defaultRadius = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 3.67f, dm);
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.ProgressImage, defStyle, 0);
		this.minRadius = a.getDimension(1, defaultMinRadius);
		this.radius = a.getDimension(0, defaultRadius);
		this.color = a.getColor(2, 0xff000000);
		a.recycle();

		// Sizes step evenly from minRadius for the leading dot up to radius for the last one,
		// which trails by 350 degrees.
		float itemStep = (radius - minRadius) / 7;

		points = new ProgressImagePoint[] {
				new ProgressImagePoint(this, minRadius, 0),
				new ProgressImagePoint(this, minRadius + itemStep, -50),
				new ProgressImagePoint(this, minRadius + itemStep * 2, -100),
				new ProgressImagePoint(this, minRadius + itemStep * 3, -150),
				new ProgressImagePoint(this, minRadius + itemStep * 4, -200),
				new ProgressImagePoint(this, minRadius + itemStep * 5, -250),
				new ProgressImagePoint(this, minRadius + itemStep * 6, -300),
				new ProgressImagePoint(this, minRadius + itemStep * 7, -350) };
	}

	@Override
	protected void onAttachedToWindow() {

		super.onAttachedToWindow();

		// The 740 range lets the last dot finish its pass at 710, so all dots are hidden from 710
		// to 740 before the cycle repeats. A repeat count of -1 repeats without end, and the
		// animator is rebuilt on each attach.
		animator = ValueAnimator.ofFloat(0, 360 + 380);
		animator.addUpdateListener(new ProgressImageUpdateListener(this));

		animator.setDuration(3500);
		animator.setRepeatCount(-1);
		animator.start();

	}

	@Override
	protected void onDetachedFromWindow() {

		super.onDetachedFromWindow();

		if (animator != null) {
			animator.cancel();
		}
	}
}
