/*
 * Toast operations shared by all toast variants; each setter returns an IToast so calls can be
 * chained.
 */
package extra.i.component.ui.toast;

import android.view.View;

public interface IToast {
    public IToast setGravity(int gravity, int xOffset, int yOffset);

    public IToast setDuration(long duration);

    public IToast setView(View view);

    public void show();

    public void cancel();

}
