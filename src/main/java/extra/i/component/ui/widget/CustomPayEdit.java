/*
 * Draws a six-cell password box over an ordinary text field. After the normal drawing, it paints a
 * grey frame, a white fill and five dividers on top, then one black dot per entered character,
 * centred in successive cells. The dot radius is fixed at construction from the display density.
 */
package extra.i.component.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * Desc    : 自定义支付密码控件
 */
public class CustomPayEdit extends EditText {

    /**
     * Radius of each dot in pixels: 6dp converted with the default display's metrics.
     */
    private float dotRadius;

    public CustomPayEdit(Context context) {
        super(context);
        initDotRadius();
    }

    public CustomPayEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDotRadius();
    }

    public CustomPayEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDotRadius();
    }

    private void initDotRadius() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint paint = new Paint();

        paint.setColor(0xffd7d7d7);
        paint.setStrokeWidth(1);
        // Both rectangles use the paint's default fill style. The grey one, covered by a white one
        // inset by 1 pixel, leaves a 1-pixel border, and the white fill hides the text drawn by
        // super.draw.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        paint.setColor(0xffffffff);
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);

        int lineInterval, dotInterval;
        int x;
        paint.setColor(0xffececec);
        // Integer width of one cell. For example, a 600-pixel width gives dividers at 100 through
        // 500 and dots at 50, 150, 250 and so on.
        lineInterval = getWidth() / 6;
        x = lineInterval;
        for (int i = 1; i <= 5; i++) {
            canvas.drawLine(x, 1, x, getHeight() - 1, paint);
            x += lineInterval;
        }

        dotInterval = lineInterval / 2;
        int dotCount = getText().toString().length();
        paint.setColor(0xff000000);
        int centerTop = getHeight() / 2;
        x = dotInterval;
        for (int i = 1; i <= dotCount; i++) {
            canvas.drawCircle(x, centerTop, dotRadius, paint);
            x += lineInterval;
        }
    }
}
