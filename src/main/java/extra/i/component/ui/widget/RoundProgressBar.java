/*
 * Circular progress gauge: an outer ring, a filled inner disc, two centred labels and a progress
 * arc drawn from the left. Colours, sizes, labels, max and style come from attributes and can be
 * changed by setters. setProgress and setChnText post a redraw, while the other setters only
 * change fields used at the next draw. onDraw reuses circlePaint for the ring, fill, main label
 * and arc, resetting its style and width before each use.
 */
package extra.i.component.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import extra.i.shiju.R;

public class RoundProgressBar extends View {

	/* 画笔对象 */
	private Paint circlePaint = new Paint();

	/**
	 * Paint for the secondary label, sized by chineseTextSize.
	 */
	private Paint chnPaint = new Paint();

	private Paint extraPaint = new Paint();

	private int roundFillColor;

	/* 圆环的颜色 */
	private int circleColor;

	// 圆环进度颜色
	private int circleProgressColor;

	/* 中间进度百分比的字符串的颜色 */
	private int textColor;

	/* 中间进度百分比的字符串的字体 */
	private float textSize;

	private float chineseTextSize;

	/* 圆环的宽度 */
	private float roundWidth;

	/* 最大进度 */
	private int max;

	/* 当前进度 */
	private int progress;

	private boolean showProgressText;

	/* 进度的风格，实心或者空心 */
	private int style;

	private String text;

	private String chnText;

	public RoundProgressBar(Context context) {
		this(context,null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		/* 获取自定义属性和默认值 */
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RoundProgressBar);

		// Attributes are read by position: 0 ring colour, 1 progress colour, 2 ring width, 3 text
		// colour, 4 and 5 the two text sizes, 6 max, 7 showProgressText, 8 and 9 the labels, 10
		// fill colour, 11 style. Unset sizes fall back to pixel defaults.
		circleColor = mTypedArray.getColor(0,getResources().getColor(R.color.round_circle));
		circleProgressColor = mTypedArray.getColor(1, getResources().getColor(R.color.round_progress));
		textColor = mTypedArray.getColor(3, getResources().getColor(R.color.text_selected));
		textSize = mTypedArray.getDimension(4, 70);
		chineseTextSize = mTypedArray.getDimension(5, 50);
		roundWidth = mTypedArray.getDimension(2, 5);
		max = mTypedArray.getInteger(6, 100);
		showProgressText = mTypedArray.getBoolean(7, true);
		style = mTypedArray.getInt(11, 0);
		text = mTypedArray.getString(8);
		if (text == null) {
			text = "";
		}
		chnText = mTypedArray.getString(9);
		if (chnText == null) {
			chnText = "";
		}
		roundFillColor = mTypedArray.getInt(10,  getResources().getColor(R.color.round_fill));
        
		mTypedArray.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 画最外层的大圆环
		int centre = getWidth() / 2; // 获取圆心的x坐标
		// The width gives both centre coordinates, so the gauge sits at the top of a view that is
		// taller than it is wide. Subtracting half the stroke keeps the ring inside the view.
		int radius = (int) (centre - roundWidth / 2); // 圆环的半径

		// 绘制外层圆环
		circlePaint.setColor(circleColor); // 设置圆环的颜色
		circlePaint.setStyle(Paint.Style.STROKE); // 设置空心
		circlePaint.setStrokeWidth(roundWidth); // 设置圆环的宽度
		circlePaint.setAntiAlias(true); // 消除锯齿
		canvas.drawCircle(centre, centre, radius, circlePaint); // 画出圆环

		// 绘制内部填充背景
		circlePaint.setColor(roundFillColor); // 设置填充的颜色
		circlePaint.setStyle(Paint.Style.FILL_AND_STROKE); // 设置实心
		circlePaint.setStrokeWidth(roundWidth); // 设置圆环的宽度
		circlePaint.setAntiAlias(true); // 消除锯齿
		// The stroke of width roundWidth is centred on radius - roundWidth, so the disc reaches
		// radius - roundWidth/2, which is the ring's inner edge. Width 200 and roundWidth 10 give
		// a ring from 90 to 100 and a disc up to 90.
		canvas.drawCircle(centre, centre, radius - roundWidth , circlePaint); // 画出填充圆

		// Width 0 stops the main label from being drawn with the ring's thick stroke, since the
		// style is still FILL_AND_STROKE.
		circlePaint.setStrokeWidth(0);
		circlePaint.setColor(textColor);
		circlePaint.setTextSize(textSize);
		
		chnPaint.setStrokeWidth(0);
		chnPaint.setAntiAlias(true); // 消除锯齿
		chnPaint.setColor(textColor);
		chnPaint.setTextSize(chineseTextSize);

		// 中间的进度百分比，先转换成float在进行除法运算，不然都为0
		int textPercent = (int) (((float) progress / (float) max) * 100);
		// measureText and drawText need text and chnText to be non-null; both default to an
		// empty string when the attribute is unset.
		float textWidth = circlePaint.measureText(text); // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间
		float chnTextWidth = chnPaint.measureText(chnText); // 测量字体宽度，我们需要根据字体的宽度设置在圆环中间

		// The secondary label's baseline sits above the main one. With centre 100, textSize 70 and
		// chineseTextSize 50, it lands at about 23 and the main label at 135.
		canvas.drawText(chnText, centre - chnTextWidth / 2, centre + textSize / 3 - chineseTextSize*2, chnPaint);
		canvas.drawText(text, centre - textWidth / 2, centre + textSize / 2, circlePaint); // 画出文字
		// 设置进度是实心还是空心
		circlePaint.setStrokeWidth(roundWidth); // 设置圆环的宽度
		circlePaint.setStrokeCap(Paint.Cap.ROUND);//线条圆头
		circlePaint.setColor(circleProgressColor); // 设置进度的颜色
		RectF oval = new RectF(centre - radius, centre - radius, centre
				+ radius, centre + radius); // 用于定义的圆弧的形状和大小的界限

		switch (style) {
		case 0: {
			circlePaint.setStyle(Paint.Style.STROKE);
			// Integer math: progress 25 of max 100 sweeps 90 degrees. No arc is drawn when
			// max is 0.
			if (max > 0)
				canvas.drawArc(oval, -180, 360 * progress / max, false, circlePaint); // 根据进度画圆弧
			break;
		}
		case 1: {
			// Style 1 fills a wedge out to the centre, and zero progress draws nothing.
			circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
			if (progress != 0 && max > 0)
				canvas.drawArc(oval, -180, 360 * progress / max, true, circlePaint); // 根据进度画圆弧
			break;
		}
		default:
			break;
		}
	}

	/**
	 * 设置进度的最大值
	 * 
	 * @param max
	 */
	public synchronized void setMax(int max) {
		if (max < 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		// Only the value is stored; the gauge changes at its next draw.
		this.max = max;
	}

	/**
	 * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
	 * 刷新界面调用postInvalidate()能在非UI线程刷新
	 * 
	 * @param progress
	 */
	public synchronized void setProgress(int progress) {
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		// Values above max are clamped: 150 with max 100 stores 100.
		if (progress > max) {
			progress = max;
		}
		if (progress <= max) {
			this.progress = progress;
			postInvalidate();
		}

	}

	public void setCricleColor(int cricleColor) {
		this.circleColor = cricleColor;
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.circleProgressColor = cricleProgressColor;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}

	public void setChnText(String chnText) {
		this.chnText = chnText;
		postInvalidate();
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setmChineseTextSize(float mChineseTextSize) {
		this.chineseTextSize = mChineseTextSize;
	}

	public void setRoundFillColor(int roundFillColor) {
		this.roundFillColor = roundFillColor;
	}
}
