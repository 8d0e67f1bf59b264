/*
 * Shows one app-wide, blocking progress dialog at a time through static methods. show closes any
 * dialog still held, then builds a new non-cancelable one with an optional message, and dismiss
 * closes it.
 */
package extra.i.component.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Date;

import extra.i.shiju.R;

public class Progress {
	private static Dialog dialog = null;

	@Deprecated
	public static Dialog show(Context context, String message) {

		// Failures while building or showing are only printed, and the caller still gets whatever
		// the field holds.
		try {
			dismiss();

			dialog = new Dialog(context, R.style.progress_dialog);
			dialog.setCancelable(false);
			dialog.setTitle(null);

			LayoutInflater inflater = LayoutInflater.from(context);

			View myView = inflater.inflate(R.layout.dialog_progress, null);

			// The tag records the creation time in epoch milliseconds.
			myView.setTag(new Date().getTime());

			if (!TextUtils.isEmpty(message)) {
				((TextView) myView.findViewById(R.id.dialog_content))
						.setText(message);
			}

			dialog.setContentView(myView);

			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return dialog;
	}

	public static void dismiss() {
		if (dialog != null)
			try {
				dialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

}
