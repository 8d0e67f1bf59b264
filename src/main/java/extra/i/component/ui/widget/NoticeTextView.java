/*
 * Draws a notification badge over a TextView: a filled circle holding a short count, or three dots
 * when the count has three or more characters. Badge settings come from layout attributes or
 * setters, and every setter reruns updatePaint so the paint and cached text metrics match the
 * fields. onDraw reads those cached metrics to place the badge on each frame.
 */
package extra.i.component.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import extra.i.shiju.R;

public class NoticeTextView extends TextView{
	private String numberText;
	private float numberTextSize=0;
	private int numberTextColor=Color.WHITE;
	private float circleSize=0;
	private int circleColor=Color.RED;
	private TextPaint textPaint;
	private Paint circlePaint;
	private Paint dotPaint;
	
	private float textWidth;
	private float textHeight;
	private float textBottom;
	
	/**
	 * Badge centre as fractions of the view width; both ratios are multiplied by getWidth(), so
	 * width 100 puts the centre at (60, 15).
	 */
	private float ratioX=0.6f;//相对于拐角处X坐标
	private float ratioY=0.15f;//相对于拐角处Y坐标
	
	public NoticeTextView(Context context) {
		this(context, null);
	}
	
	public NoticeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Attributes are read by position: 0 text, 1 text size, 2 text colour, 3 circle radius, 4
		// circle colour. Size and radius default to 0, so the badge stays invisible without them.
		TypedArray a=getContext().obtainStyledAttributes(attrs, R.styleable.NoticeImageView);
		numberText=a.getString(0);
		numberTextSize=a.getDimension(1, numberTextSize);
		numberTextColor=a.getColor(2, numberTextColor);
		circleSize=a.getDimension(3, circleSize);
		circleColor=a.getColor(4, circleColor);
		a.recycle();

		textPaint=new TextPaint();
		textPaint.setFlags(TextPaint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Align.CENTER);
		circlePaint=new Paint();
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Style.FILL);
		dotPaint=new Paint();
		dotPaint.setAntiAlias(true);
		dotPaint.setStyle(Style.FILL);
		updatePaint();
		
	}
	
	/**
	 * Recomputes text width and the font's height and bottom from the current size, so it must run
	 * after any change to numberText or numberTextSize.
	 */
	private void updatePaint(){
		textPaint.setTextSize(numberTextSize);
		textPaint.setColor(numberTextColor);
		textWidth=numberText==null?0:textPaint.measureText(numberText);
		FontMetrics fontMetrics=textPaint.getFontMetrics();
		textBottom=fontMetrics.bottom;
		textHeight=textBottom-fontMetrics.top;
		circlePaint.setColor(circleColor);
		dotPaint.setColor(Color.WHITE);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		float cx=getWidth()*ratioX,cy=getWidth()*ratioY;
		// This baseline centres the glyphs on cy: half the font height below the centre, raised by
		// the part of the font below the baseline.
		float textx=cx,texty=cy+textHeight*1.0f/2-textBottom;
		// Null, empty or "0" draws nothing. Two characters or fewer print as text, so "99"
		// appears, while "100" becomes three white dots at the centre and half a radius to either
		// side.
		if(!(TextUtils.isEmpty(numberText)||numberText.equals("0"))){
			canvas.drawCircle(cx, cy, circleSize, circlePaint);
			
			if(numberText.length()<3)
				canvas.drawText(numberText, textx, texty, textPaint);
			else{
				canvas.drawCircle(cx, cy, 2, dotPaint);
				canvas.drawCircle(cx-circleSize*1.0f/2, cy, 2, dotPaint);
				canvas.drawCircle(cx+circleSize*1.0f/2, cy, 2, dotPaint);
			}
		}
		// Schedules another draw after every frame, so setter changes appear without a separate
		// invalidate.
		postInvalidate();
	}

	public void setRatioX(float ratioX) {
		this.ratioX = ratioX;
	}

	public void setRatioY(float ratioY) {
		this.ratioY = ratioY;
	}

	public void setNumberText(String numberText) {
		this.numberText = numberText;
		updatePaint();
	}

	public void setNumberTextSize(float numberTextSize) {
		this.numberTextSize = numberTextSize;
		updatePaint();
	}

	public void setNumberTextColor(int numberTextColor) {
		this.numberTextColor = numberTextColor;
		updatePaint();
	}

	public void setCircleSize(float circleSize) {
		this.circleSize = circleSize;
		updatePaint();
	}

	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
		updatePaint();
	}
	
}
