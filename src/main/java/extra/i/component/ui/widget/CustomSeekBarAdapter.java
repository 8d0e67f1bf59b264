/*
 * Supplies the seek bar's position count and is told which position the thumb snapped to.
 */
package extra.i.component.ui.widget;

public abstract class CustomSeekBarAdapter {

    public abstract int getCount();

    public abstract void onPositionSelected(int position);
}
