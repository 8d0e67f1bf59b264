/*
 * An ImageView that moves up and down for as long as it is attached: each attach starts a
 * translate animation from 40% of its own height above its place to 40% below, repeating forever.
 */
package extra.i.component.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public class AnimationImage extends ImageView {
    public AnimationImage(Context context) {
        super(context);
    }

    public AnimationImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimationImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.4f, Animation.RELATIVE_TO_SELF, +0.4f);
        // A repeat count of -1 repeats without end. With REVERSE, each 400 ms pass is followed by
        // a pass back, so one full down-and-up swing takes 800 ms.
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setDuration(400);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        this.startAnimation(translateAnimation);
    }
}
