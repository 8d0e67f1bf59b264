/*
 * Draws a dimmed overlay over the whole window with a hole cut out at a target view, puts an image
 * next to the hole and a column of text at the bottom. The Builder writes its settings straight
 * into one instance. show adds that instance to the activity's decor view at full size, and hide
 * removes it from whatever parent holds it. Each draw fills an offscreen bitmap with translucent
 * black, then erases the shape around the target's center. onLayout places the image from the same
 * center, using the same shape height and padding, so the hole and the image stay aligned.
 */
package extra.i.component.ui.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import extra.i.component.ui.materialshowcaseview.shape.Shape;

/**
 * 引导遮罩：盖住整个页面，在目标视图处挖出高亮形状，旁边显示图片和文字，点击交给 OnClickListener.
 */
public class MaterialShowcaseView extends FrameLayout {

    /**
     * 图片相对目标视图的位置：x、y 为偏移，above 为 true 时放在目标上方.
     */
    public static class Position {
        final int x;
        final int y;
        /**
         * When above is true, a larger y moves the image further up from the hole; otherwise it
         * moves it further down. In both cases y is the gap away from the hole, and x shifts the
         * image sideways from being centered on the target.
         */
        final boolean above;

        public Position(int x, int y, boolean above) {
            this.x = x;
            this.y = y;
            this.above = above;
        }
    }

    /**
     * While null, no hole is drawn and the image keeps FrameLayout's default placement.
     */
    private View target;
    /**
     * Its height, not its width, decides how far the image sits from the target center.
     */
    private Shape shape = ShowcaseConfig.DEFAULT_SHAPE;
    /**
     * Extra pixels added around the shape, both when erasing the hole and when spacing the image
     * from it.
     */
    private int padding;
    private Position imagePosition;
    private final TextView contentText;
    private final TextView dismissText;
    private final ImageView imageView;
    /**
     * CLEAR mode makes every pixel this paint covers fully transparent in the offscreen bitmap,
     * which is what forms the hole.
     */
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Offscreen buffer, kept between frames and replaced only when the view size changes.
     */
    private Bitmap bitmap;

    public MaterialShowcaseView(Context context) {
        super(context);
        // A FrameLayout skips onDraw by default, so without this the overlay would never be
        // painted.
        setWillNotDraw(false);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        imageView = new ImageView(context);
        // Wrap-content size; its default position is replaced in onLayout once a target and a
        // Position are both set.
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        contentText = new TextView(context);
        contentText.setTextColor(Color.WHITE);
        dismissText = new TextView(context);
        dismissText.setTextColor(Color.WHITE);
        texts.addView(contentText);
        texts.addView(dismissText);
        // The text column is pinned to the bottom center regardless of where the target is.
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children get their normal layout first; the image's position is then overwritten below.
        super.onLayout(changed, left, top, right, bottom);
        if (target != null && imagePosition != null) {
            int[] xy = targetCenter();
            // Centers the image on the target, then shifts it by x: center 500, image width 100, x
            // 20 gives left 470.
            int x = xy[0] - imageView.getMeasuredWidth() / 2 + imagePosition.x;
            // Example: center y 800, circle radius 200 (height 400), padding 10, image height 120,
            // above with y 30 gives 800 - 200 - 10 - 120 - 30 = 440. The image bottom at 560 then
            // sits 30 px above the hole's top edge at 590.
            int y = imagePosition.above
                    ? xy[1] - shape.getHeight() / 2 - padding - imageView.getMeasuredHeight() - imagePosition.y
                    : xy[1] + shape.getHeight() / 2 + padding + imagePosition.y;
            imageView.layout(x, y, x + imageView.getMeasuredWidth(), y + imageView.getMeasuredHeight());
        }
    }

    /**
     * Converts the target's window position into this view's coordinates, because the overlay and
     * the target sit in different parents. It needs a non-null target; both callers check first.
     */
    private int[] targetCenter() {
        int[] targetXy = new int[2];
        int[] selfXy = new int[2];
        target.getLocationInWindow(targetXy);
        getLocationInWindow(selfXy);
        return new int[]{targetXy[0] - selfXy[0] + target.getWidth() / 2, targetXy[1] - selfXy[1] + target.getHeight() / 2};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bitmap.createBitmap rejects a zero width or height, so nothing is drawn before the first
        // layout.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // Reuses the buffer unless the size changed, which avoids a new allocation on every frame.
        if (bitmap == null || bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas overlay = new Canvas(bitmap);
        // SRC mode replaces every pixel, including the previous frame's hole, so the buffer needs
        // no separate clearing.
        overlay.drawColor(0xdd000000, PorterDuff.Mode.SRC);
        if (target != null) {
            int[] xy = targetCenter();
            // Erasing on the offscreen bitmap rather than on the view's canvas makes only the
            // overlay transparent there, so the page beneath shows through.
            shape.draw(overlay, erasePaint, xy[0], xy[1], padding);
        }
        // ViewGroup draws its own content before its children, so the image and texts appear on
        // top of the dimmed layer.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    /** 显示在页面最上层 */
    public void show(Activity activity) {
        // Makes a repeated show a no-op; adding a view that already has a parent throws
        // IllegalStateException.
        if (getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** 移除遮罩 */
    public void hide() {
        // Safe to call when not shown; a detached view is left alone.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Creates the view at once with the activity as context; every setter changes that same
     * instance and returns the builder for chaining.
     */
    public static class Builder {
        private final Activity activity;
        private final MaterialShowcaseView view;

        public Builder(Activity activity) {
            this.activity = activity;
            this.view = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            view.target = target;
            return this;
        }

        public Builder setShape(Shape shape) {
            view.shape = shape;
            return this;
        }

        public Builder setPadding(int padding) {
            view.padding = padding;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            view.contentText.setText(text);
            return this;
        }

        public Builder setDismissText(CharSequence text) {
            view.dismissText.setText(text);
            return this;
        }

        public Builder setContentTextColor(int color) {
            view.contentText.setTextColor(color);
            return this;
        }

        public Builder setDismissTextColor(int color) {
            view.dismissText.setTextColor(color);
            return this;
        }

        /**
         * With a null position, onLayout skips its placement and the image stays where FrameLayout
         * puts it.
         */
        public Builder setImage(int imageRes, Position position) {
            view.imagePosition = position;
            view.imageView.setImageResource(imageRes);
            return this;
        }

        /**
         * The overlay covers the window, so a tap anywhere reaches this listener; nothing in this
         * class hides the overlay on click.
         */
        public Builder setOnClickListener(View.OnClickListener listener) {
            view.setOnClickListener(listener);
            return this;
        }

        public MaterialShowcaseView build() {
            return view;
        }

        /**
         * Attaches to the activity given to the constructor and returns the same view, so the
         * caller can hide it later.
         */
        public MaterialShowcaseView show() {
            view.show(activity);
            return view;
        }
    }
}
