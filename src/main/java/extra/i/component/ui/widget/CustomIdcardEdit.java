/*
 * An EditText drawn as four bordered cells with one black dot per typed character. draw lets the
 * normal rendering run, then paints a grey border, a white fill over the inside that covers the
 * painted text, three light divider lines and the dots on top, so the input shows only as dots.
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

public class CustomIdcardEdit extends EditText {
    /**
     * Dot radius in pixels: 6 dp converted with the default display's metrics.
     */
    private float dotRadius;

    public CustomIdcardEdit(Context context) {
        super(context);
        initDotRadius();
    }

    public CustomIdcardEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDotRadius();
    }

    public CustomIdcardEdit(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDotRadius();
    }

    private void initDotRadius() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, dm);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint paint = new Paint();
        paint.setColor(0xFFD7D7D7);
        paint.setStrokeWidth(1);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);

        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);

        paint.setColor(0xFFECECEC);
        // The cell width is a quarter of the view width; a 400 px view gets dividers at 100, 200
        // and 300.
        int nw = getWidth() / 4;
        for (int i = 1, p = nw; i <= 3; i++, p += nw) {
            canvas.drawLine(p, 1, p, getHeight() - 1, paint);
        }

        int length = getText().toString().length();
        // Dots are centred in successive cells starting at nw / 2. With 400 px and three
        // characters, they fall at x = 50, 150 and 250, on the vertical middle.
        int e = nw / 2;
        paint.setColor(0xFF000000);
        for (int i = 1; i <= length; i++) {
            canvas.drawCircle(e, getHeight() / 2, dotRadius, paint);
            e = e + nw;
        }
    }
}
