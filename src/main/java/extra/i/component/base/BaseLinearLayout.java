/*
 * Base for custom LinearLayout widgets whose content comes from getLayoutId. After XML inflation
 * it calls onPreInflate, inflates that layout into itself, binds views with ViewHelper and calls
 * onInflated, and it skips all of this when the id is -1. Saved state passes through ViewHelper.
 */
package extra.i.component.base;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import extra.i.component.helper.ViewHelper;

/**
 * 自定义LinearLayout
 */
public abstract class BaseLinearLayout extends LinearLayout implements IWidgetView {

    /**
     * Chains to the three-argument constructor, which alone runs initAttributes.
     */
    public BaseLinearLayout(Context context) {
        this(context, null);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    /**
     * Called from the constructor, before subclass field initializers run.
     */
    protected void initAttributes(Context context, AttributeSet attrs) {
    }

    public void onPreInflate(View view) {
    }

    @Override
    protected void onFinishInflate() {

        if (getLayoutId() != -1) {
            this.onPreInflate(this);

            inflate(getContext(), getLayoutId(), this);
            ViewHelper.bindView(this);
            this.onInflated(this);
        }

        // super.onFinishInflate runs after this widget's own content has been added, whether or
        // not that content was inflated.
        super.onFinishInflate();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return ViewHelper.saveState(this, super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(ViewHelper.restoreState(this, state));
    }

}
