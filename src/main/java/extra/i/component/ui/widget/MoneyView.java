package extra.i.component.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import extra.i.shiju.R;

/**
 * Draws one line of text centred inside its padding, with an optional drawable over it.
 */
public class MoneyView extends LinearLayout {

    private String text = "";

    private int textColor = Color.RED;
    private float textSize = 0;

    private Drawable drawable;

    private TextPaint textPaint;
    private float textWidth;
    private float textBottom;


    public MoneyView(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public MoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public MoneyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        // A layout skips onDraw unless told otherwise, and the text is drawn there.
        setWillNotDraw(false);
        // Load attributes
        final TypedArray array = getContext().obtainStyledAttributes(
                attrs, R.styleable.MoneyView, defStyle, 0);

        // Without the text attribute the text stays empty, because updatePaint measures it
        // straight away.
        if (array.hasValue(0)) {
            text = array.getString(0);
        }

        textColor = array.getColor(
                2,
                textColor);

        textSize = array.getDimension(
                1,
                textSize);

        if (array.hasValue(3)) {
            drawable = array.getDrawable(3);
            // The callback lets an animated or state drawable ask this view to redraw.
            drawable.setCallback(this);
        }

        array.recycle();

        // Set up a default TextPaint object
        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);

        // Must run after the paint is created. Every setter that changes text, colour or size
        // calls it so the cached width and bottom stay current and the view is redrawn.
        updatePaint();
    }

    private void updatePaint() {
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        textWidth = textPaint.measureText(text);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textBottom = fontMetrics.bottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        // The text is centred inside the padding. Vertically, the font bottom is added to the
        // content height: a content height of 100 with a bottom of 6 puts the baseline at 53.
        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        // Draw the text.
        canvas.drawText(text,
                (contentWidth - textWidth) / 2 + paddingLeft,
                (contentHeight + textBottom) / 2 + paddingTop,
                textPaint);

        // The drawable is drawn after the text, so it covers it across the whole content area.
        if (drawable != null) {
            drawable.setBounds(paddingLeft, paddingTop, contentWidth + paddingLeft, contentHeight + paddingTop);
            drawable.draw(canvas);
        }
    }

    public void setExampleString(String example) {
        text = example;
        updatePaint();
    }

    /**
     * Sets the view's example color attribute value. In the example view, this color
     * is the font color.
     */
    public void setExampleColor(int example) {
        textColor = example;
        updatePaint();
    }

    /**
     * Sets the view's example dimension attribute value. In the example view, this dimension
     * is the font size.
     */

    public void setExampleDimension(float example) {
        textSize = example;
        updatePaint();
    }

    /**
     * Sets the view's example drawable attribute value. In the example view, this drawable is
     * drawn above the text.
     */
    public void setExampleDrawable(Drawable example) {
        drawable = example;
        invalidate();
    }


}
