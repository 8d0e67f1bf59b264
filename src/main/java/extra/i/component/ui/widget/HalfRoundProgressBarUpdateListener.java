/*
 * Copies each animation frame into the bar's progress sweep, grows its secondary fill ahead of it,
 * then requests a redraw.
 */
package extra.i.component.ui.widget;

import android.animation.ValueAnimator;

class HalfRoundProgressBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final HalfRoundProgressBar progressBar;

    HalfRoundProgressBarUpdateListener(HalfRoundProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progressBar.animatedProgress = (Float) animation.getAnimatedValue();
        if (progressBar.maxSweep > progressBar.fillSweep) {
            // Scales the fill so it would reach 200 degrees when the progress does. For example,
            // max 100, progress 50 and a frame at 40 give 80. Once the fill reaches or passes
            // maxSweep, the next frame pins it there.
            progressBar.fillSweep = progressBar.animatedProgress * progressBar.max / progressBar.getProgress() * 1.0f;
        } else
            progressBar.fillSweep = progressBar.maxSweep;
        progressBar.postInvalidate();
    }
}
