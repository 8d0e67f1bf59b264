/*
 * Circular hole for the showcase overlay, with a radius of 200 px unless one is given; drawing
 * grows the radius by the padding.
 */
package extra.i.component.ui.materialshowcaseview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 圆形高亮区域.
 */
public class CircleShape implements Shape {
    private int radius = 200;

    public CircleShape() {
    }

    public CircleShape(int radius) {
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int x, int y, int padding) {
        // A zero or negative radius draws nothing, leaving no hole.
        if (radius > 0) {
            canvas.drawCircle(x, y, radius + padding, paint);
        }
    }

    @Override
    public int getWidth() {
        // Reports the diameter without padding; the caller adds padding itself.
        return radius * 2;
    }

    @Override
    public int getHeight() {
        return radius * 2;
    }
}
