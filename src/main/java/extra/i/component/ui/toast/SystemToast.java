/*
 * Wraps a platform Toast, created once in the constructor with empty text and the short duration,
 * and forwards each IToast call to it.
 */
package extra.i.component.ui.toast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class SystemToast implements IToast {
    private Toast toast;
    private Context context;

    public SystemToast(Context context) {
        this.context = context;
        this.toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    @Override
    public IToast setDuration(long duration) {
        // The long is cast to int and handed to Toast, which reads it as one of its LENGTH
        // constants, not as milliseconds. CustomToast maps the same 0 and 1 to 2000 and 3500 ms,
        // so Toast.LENGTH_SHORT and LENGTH_LONG work with either class.
        toast.setDuration((int) duration);
        return this;
    }

    @Override
    public IToast setView(View view) {
        toast.setView(view);
        return this;
    }

    @Override
    public void show() {
        if (toast != null) {
            toast.show();
        }
    }

    @Override
    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
