/*
 * TextView that counts up to targetValue in a chosen decimal format. Its handler runs
 * RunningTextViewCallback on the looper of the thread that built the view, sharing currentValue,
 * targetValue and format. To start a count, a caller sets targetValue and sends a message whose
 * obj is the step; setFormat may change the pattern first.
 */
package extra.i.component.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RunningTextView extends TextView {

	public RunningTextView(Context context) {
		super(context);
		init();
	}

	public RunningTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RunningTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void setFrames(int frames) {
		this.frames = frames;
	}

	public void setFormat(String format){
		this.format=new DecimalFormat(format);
	}
	
	DecimalFormat format;
	double currentValue;
	public double targetValue;
	
	private int frames=100;

	private ExecutorService executor;
	Handler handler;

	private void init() {
		this.currentValue = 0;
		executor = Executors.newFixedThreadPool(2);
		// With the default pattern, 7.5 shows as 07.50.
		format=new DecimalFormat("00.00");
		handler=new Handler(new RunningTextViewCallback(this));
	}

}
