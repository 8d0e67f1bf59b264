/*
 * Steps currentValue by the amount in msg.obj until it reaches targetValue. With target 10 and
 * step "2.5", it shows 0, 2.5, 5, 7.5 and then 10.
 */
package extra.i.component.ui.widget;

import android.os.Handler;
import android.os.Message;

class RunningTextViewCallback implements Handler.Callback {
	final RunningTextView view;

	RunningTextViewCallback(RunningTextView view) {
		this.view = view;
	}

	@Override
	public boolean handleMessage(Message msg) {
		view.setText(view.format.format(view.currentValue).toString());
		
		// A step of zero or less never reaches the target, so the resending never stops.
		view.currentValue+=Double.parseDouble(msg.obj.toString());
		
		if (view.currentValue < view.targetValue) {
			Message m = view.handler.obtainMessage();
			m.obj = msg.obj;
			view.handler.sendMessage(m);
		} else {
			view.setText(view.format.format(view.targetValue).toString());
		}
		return true;
	}
}
