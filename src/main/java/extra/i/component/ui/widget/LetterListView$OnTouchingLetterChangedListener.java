/*
 * Callback for the letter index bar, given the letter string at the touched slot.
 */
package extra.i.component.ui.widget;

/**
 * 触摸的字母改变时回调.
 */
public interface LetterListView$OnTouchingLetterChangedListener {
    /**
     * Fires only when the touched slot differs from the previous one.
     */
    void onTouchingLetterChanged(String letter);
}
