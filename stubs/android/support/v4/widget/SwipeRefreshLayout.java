// Stand-in for the support library's android.support.v4.widget.SwipeRefreshLayout (r7 lacks it): wraps one
// scrolling child; pulling down while that child is at its top, past a set distance, shows the refresh
// indicator (an ImageView child) and calls the OnRefreshListener; setRefreshing shows or hides the indicator.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SwipeRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final ImageView indicator;
    private final GradientDrawable indicatorDrawable = new GradientDrawable();
    private final int touchSlop;
    private final int indicatorSize;
    private OnRefreshListener listener;
    private boolean refreshing;
    // Where the indicator's top sits when hidden (start) and when refreshing (end); a pull this far triggers.
    private int startOffset;
    private int endOffset;
    private float downY;
    private boolean pulling;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicatorSize = (int) (40 * density);
        startOffset = -indicatorSize;
        endOffset = (int) (64 * density);
        indicatorDrawable.setShape(GradientDrawable.OVAL);
        indicatorDrawable.setStroke((int) (3 * density), 0xff888888);
        indicator = new ImageView(context);
        indicator.setImageDrawable(indicatorDrawable);
        indicator.setVisibility(View.GONE);
        addView(indicator, new LayoutParams(indicatorSize, indicatorSize, android.view.Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The indicator is drawn over the content.
        indicator.bringToFront();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        showIndicator(refreshing ? endOffset : startOffset);
    }

    /**
     * Only the first color is used, as a fixed ring stroke, unlike the support library, whose
     * spinner cycles through all the given colors.
     */
    public void setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            indicatorDrawable.setStroke((int) (3 * getResources().getDisplayMetrics().density), colors[0]);
        }
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = getResources().getColor(colorResIds[i]);
        }
        setColorSchemeColors(colors);
    }

    /**
     * scale is ignored here, unlike the support library, where it makes the indicator grow in as
     * it is pulled.
     */
    public void setProgressViewOffset(boolean scale, int start, int end) {
        startOffset = start;
        endOffset = end;
    }

    private void showIndicator(int top) {
        indicator.setTranslationY(top);
        indicator.setVisibility(top > startOffset ? View.VISIBLE : View.GONE);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != indicator) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canChildScrollUp() {
        View content = content();
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                pulling = ev.getY() - downY > touchSlop;
                break;
            default:
                pulling = false;
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        float pulled = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                pulling = pulling || pulled > touchSlop;
                if (pulling) {
                    showIndicator(startOffset + (int) Math.min(pulled, endOffset - startOffset));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pulling && startOffset + pulled >= endOffset) {
                    pulling = false;
                    setRefreshing(true);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                    return true;
                }
                // fall through: not pulled far enough
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                showIndicator(startOffset);
                return true;
            default:
                return true;
        }
    }
}
