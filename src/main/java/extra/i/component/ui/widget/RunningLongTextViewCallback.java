/*
 * Each message shows the current value, adds the step parsed from msg.obj, and sends itself again
 * until currentValue reaches targetValue. It then shows the target exactly, so the last frame
 * never overshoots.
 */
package extra.i.component.ui.widget;

import android.os.Handler;
import android.os.Message;

class RunningLongTextViewCallback implements Handler.Callback {
	final RunningLongTextView view;

	RunningLongTextViewCallback(RunningLongTextView view) {
		this.view = view;
	}

	@Override
	public boolean handleMessage(Message msg) {
		view.setText(view.format.format(view.currentValue));
		
		view.currentValue+=Double.parseDouble(msg.obj.toString());
		
		if (view.currentValue < view.targetValue) {
			Message m = view.handler.obtainMessage();
			m.obj = msg.obj;
			view.handler.sendMessage(m);
		} else {
			view.setText(view.format.format(view.targetValue));
		}
		return true;
	}
}
