/*
 * Copies each animated sweep angle into the ProgressCircle and posts a redraw, so its draw method
 * paints the new arc.
 */
package extra.i.component.ui.widget;

import android.animation.ValueAnimator;

class ProgressCircleUpdateListener implements
		ValueAnimator.AnimatorUpdateListener {
	final ProgressCircle circle;

	ProgressCircleUpdateListener(ProgressCircle circle) {
		this.circle = circle;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator va) {
		circle.sweepAngle = (Float) va.getAnimatedValue();
		circle.postInvalidate();
	}
}
