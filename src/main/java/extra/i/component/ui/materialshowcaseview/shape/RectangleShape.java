/*
 * Rectangular hole whose size is given at three-times density and scaled once in the constructor;
 * drawing centers it on a point and grows each side by the padding.
 */
package extra.i.component.ui.materialshowcaseview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 矩形高亮区域，宽高按 xxhdpi(3倍) 给出，按屏幕密度换算.
 */
public class RectangleShape implements Shape {
    private final int width;
    private final int height;
    private final Rect rect = new Rect();

    public RectangleShape(int width, int height, int density) {
        // Integer math truncates: width 300 at density 2 gives 300 * 2 / 3 = 200.
        this.width = width * density / 3;
        this.height = height * density / 3;
    }

    @Override
    public void draw(Canvas canvas, Paint paint, int x, int y, int padding) {
        // Half sizes also truncate, so an odd width of 201 spans 100 on each side. The one Rect is
        // reused to avoid allocating on each draw.
        rect.set(x - width / 2 - padding, y - height / 2 - padding, x + width / 2 + padding, y + height / 2 + padding);
        canvas.drawRect(rect, paint);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
