/*
 * TextView that counts up to targetValue in whole numbers. Its handler runs
 * RunningLongTextViewCallback on the looper of the thread that built the view, and the callback
 * reads and writes currentValue, targetValue and format here. To start a count, a caller sets
 * targetValue and sends a message whose obj is the step.
 */
package extra.i.component.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RunningLongTextView extends TextView {

	public RunningLongTextView(Context context) {
		super(context);
		init();
	}

	public RunningLongTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RunningLongTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void setFrames(int frames) {
		this.frames = frames;
	}

	DecimalFormat format;
	double currentValue;
	public double targetValue;
	
	private int frames=45;

	private ExecutorService executor;
	Handler handler;

	private void init() {
		this.currentValue = 0;
		executor = Executors.newFixedThreadPool(2);
		// The pattern "0" prints no fraction digits.
		format=new DecimalFormat("0");
		handler=new Handler(new RunningLongTextViewCallback(this));
	}

}
