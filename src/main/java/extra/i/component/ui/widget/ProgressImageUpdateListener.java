/*
 * Copies each animated value into the ProgressImage angle and posts a redraw, so onDraw moves
 * every dot on the next frame.
 */
package extra.i.component.ui.widget;

import android.animation.ValueAnimator;

class ProgressImageUpdateListener implements
		ValueAnimator.AnimatorUpdateListener {
	final ProgressImage image;

	ProgressImageUpdateListener(ProgressImage image) {
		this.image = image;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator va) {
		image.angle = (Float) va.getAnimatedValue();
		image.postInvalidate();
	}
}
