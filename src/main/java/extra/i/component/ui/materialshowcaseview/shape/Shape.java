/*
 * Contract the overlay uses both to cut the hole and to space the image from it.
 */
package extra.i.component.ui.materialshowcaseview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 高亮区域的形状.
 */
public interface Shape {

    /** 以(x, y)为中心画出形状，向外扩展padding */
    void draw(Canvas canvas, Paint paint, int x, int y, int padding);

    int getWidth();

    /**
     * Height without padding; the overlay adds padding on top of it.
     */
    int getHeight();
}
