/*
 * Base for custom FrameLayout widgets that fill themselves from their own layout once XML
 * inflation finishes. In onFinishInflate, when getLayoutId is not -1, it runs onPreInflate,
 * inflates that layout into itself, binds views through ViewHelper and then calls onInflated.
 * Saved and restored instance state both pass through ViewHelper together with the superclass
 * state.
 */
package extra.i.component.base;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import extra.i.component.helper.ViewHelper;

public abstract class BaseFrameLayout extends FrameLayout implements IWidgetView {

    /**
     * Chains to the three-argument constructor, which alone runs initAttributes.
     */
    public BaseFrameLayout(Context context) {
        this(context, null);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    /**
     * Hook for reading XML attributes. It runs inside the base constructor, so subclass field
     * initializers have not run yet when it is called.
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

    public String getString(int resId) {
        return getContext().getString(resId);
    }
}
