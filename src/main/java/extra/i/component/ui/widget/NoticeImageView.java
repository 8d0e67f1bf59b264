/*
 * Image button that draws a notification badge near its top-right corner. With one or two
 * characters of text it draws a filled circle holding the text; with longer text it draws the
 * circle with three white dots; with empty text or "0" it draws nothing. Text, sizes and colours
 * come from styled attributes and setters, and each setter refreshes the paints and cached font
 * metrics that onDraw reads.
 */
package extra.i.component.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageButton;

import extra.i.shiju.R;

/**
 * Desc    : 通知消息
 */
public class NoticeImageView extends ImageButton {
    /**
     * Badge content. A null attribute value becomes empty, which hides the badge.
     */
    private String text;
    private float textSize = 0;
    private int textColor = 0xffffffff;

    /**
     * Badge radius in pixels. It is 0 unless set by attribute or setter.
     */
    private float circleSize = 0;
    private int circleColor = Color.RED;

    private TextPaint textPaint;
    private Paint circlePaint;
    private Paint dotPaint;

    private float textWidth;
    private float fontBottom;
    /**
     * Full font height, bottom minus top, used to centre the text vertically in the badge.
     */
    private float textHeight;

    public NoticeImageView(Context context) {
        // Delegates to the attribute constructor, which creates the text and paints.
        this(context, null);
    }

    public NoticeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = getContext().obtainStyledAttributes(
                attrs, R.styleable.NoticeImageView);

        text = array.getString(0);
        if (text == null) {
            text = "";
        }

        textSize = array.getDimension(1, textSize);
        textColor = array.getColor(2, textColor);

        circleSize = array.getDimension(3, circleSize);
        circleColor = array.getColor(4, circleColor);

        array.recycle();

        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);

        updatePaints();
    }

    /**
     * Must run after the three paints exist. Every setter calls it so the measured metrics match
     * the current text and size.
     */
    private void updatePaints() {
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textWidth = textPaint.measureText(text);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        fontBottom = fontMetrics.bottom;
        textHeight = fontBottom - fontMetrics.top;

        circlePaint.setColor(circleColor);
        dotPaint.setColor(0xffffffff);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The badge centre sits three quarters of the way across and a quarter of the width down.
        // For example, a 100-pixel-wide button puts it at (75, 25).
        float centerX = getWidth() * 0.75f;
        float centerY = getWidth() * 0.25f;

        // The text paint is centre-aligned, so the badge centre itself serves as the x of the
        // text.
        float baseX = centerX;
        // Baseline that centres the text box on centerY. With top -30 and bottom 8 the height is
        // 38, so the baseline falls 11 below the centre.
        float baseY = centerY + textHeight * 1.0f / 2 - fontBottom;

        if (!text.equals("0") && !TextUtils.isEmpty(text)) {
            canvas.drawCircle(centerX, centerY, circleSize, circlePaint);
            // Up to two characters fit as text; three or more, such as "100", become dots.
            if (text.length() < 3) {
                canvas.drawText(text, baseX, baseY, textPaint);
            } else {
                // Three 2-pixel dots: one at the centre and one half the badge radius to each
                // side.
                canvas.drawCircle(centerX, centerY, 2, dotPaint);
                canvas.drawCircle(centerX - circleSize * 1.0f / 2, centerY, 2, dotPaint);
                canvas.drawCircle(centerX + circleSize * 1.0f / 2, centerY, 2, dotPaint);
            }
        }
        postInvalidate();

    }

    /**
     * Only the paints and metrics are refreshed here; the badge itself is recomputed from the text
     * on each draw.
     */
    public void setText(String text) {
        this.text = text;
        updatePaints();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        updatePaints();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updatePaints();
    }

    public void setCircleSize(float circleSize) {
        this.circleSize = circleSize;
        updatePaints();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        updatePaints();
    }
}
