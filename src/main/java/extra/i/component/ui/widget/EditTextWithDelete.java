/*
 * Shows a clear icon on the right of a text field only while the field holds text, and empties the
 * field when a finger lifts over that icon. The icon is remembered from any non-null right
 * drawable passed to setCompoundDrawables. A text watcher calls refreshClearIcon after every edit
 * to add or remove it. Errors are shown with a fixed icon.
 */
package extra.i.component.ui.widget;

import extra.i.shiju.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import extra.i.component.helper.UIHelper;

/**
 * Desc    : 带删除按钮的EditText
 */
public class EditTextWithDelete extends EditText {
    private Context context;
    /**
     * Last non-null drawables given to setCompoundDrawables. Until a right one is given, no clear
     * icon appears and touches are not tested.
     */
    private Drawable leftDrawable;
    private Drawable rightDrawable;

    public EditTextWithDelete(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        Drawable errorDrawable = UIHelper.getDrawable2(R.drawable.ic_edit_error);
        // TextView's icon form of setError uses the drawable's bounds as given, so a 50-by-50
        // pixel size is set first.
        errorDrawable.setBounds(0, 0, 50, 50);
        setError(error, errorDrawable);
    }

    private void init() {
        // 输入改变时state切换  
        this.addTextChangedListener(new EditTextWithDeleteWatcher(this));
        refreshClearIcon();
    }

    /**
     * 切换drawable
     */
    final void refreshClearIcon() {
        // Passing null for the right side hides the icon without forgetting it, because the
        // override keeps only non-null values.
        if (length() == 0) {
            setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            setCompoundDrawables(leftDrawable, null, rightDrawable, null);
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top,
                                     Drawable right, Drawable bottom) {
        if (right != null) {
            this.rightDrawable = right;
        }
        if (left != null) {
            this.leftDrawable = left;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rightDrawable != null && length() > 0) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int left = (int) event.getX();
                // Horizontal hit test on the right drawable's area, between the total right
                // padding and the plain right padding. For example, width 300, padding 10 and
                // total padding 60 accept x from 241 to 289.
                boolean clickLeft = left > getWidth() - getTotalPaddingRight() && left < getWidth() - getPaddingRight();
                int height = rightDrawable.getBounds().height();
                int top = (int) event.getY();
                // Top of the icon when it is centred vertically in the view. A tap must fall
                // strictly inside the icon's height from there.
                int y = (getHeight() - height) / 2;
                boolean clickTop = top > y && top < height + y;
                if (clickLeft && clickTop) {
                    // The watcher then sees the empty text and hides the icon.
                    setText("");
                }
            }
        }
        // The touch still goes on to normal text-field handling after clearing.
        return super.onTouchEvent(event);
    }

}
