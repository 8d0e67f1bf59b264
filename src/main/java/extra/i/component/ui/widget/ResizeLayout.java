/*
 * FrameLayout whose height follows its measured width by a fixed ratio, set from layout attributes
 * or setRatio. onMeasure turns that ratio into an exact height spec and hands it to the normal
 * FrameLayout measure.
 */
package extra.i.component.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import extra.i.shiju.R;

public class ResizeLayout extends FrameLayout {
	private int widthRatio = 1;
	private int heightRatio = 1;

	public ResizeLayout(Context context) {
		super(context);
		loadAttributes(null, 0);
	}

	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(attrs, 0);
	}

	public ResizeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(attrs, defStyle);
	}

	protected void loadAttributes(AttributeSet attrs, int defStyle) {
		final TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.ResizeLayout, defStyle, 0);
		// Index 0 is the width part and 1 the height part. Both default to 1, which gives a
		// square.
		widthRatio = a.getInt(0, 1);
		heightRatio = a.getInt(1, 1);
		a.recycle();
	}

	public void setRatio(int widthRatio, int heightRatio) {
		if (this.heightRatio != heightRatio || this.widthRatio != widthRatio) {
			this.heightRatio = heightRatio;
			this.widthRatio = widthRatio;
			// A new measure pass applies the new ratio.
			requestLayout();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Integer math: width 1080 with ratio 16:9 gives 607. widthRatio must not be 0, because
		// integer division by zero throws.
		int height = width * heightRatio / widthRatio;

		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
