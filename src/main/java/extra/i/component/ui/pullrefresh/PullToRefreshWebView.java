/*
 * Adapts PullToRefreshBase to a WebView. A pull from the top is allowed at scroll offset zero, and
 * a pull from the bottom once the scroll offset reaches the zoom-scaled page height minus the view
 * height.
 */
package extra.i.component.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class PullToRefreshWebView extends PullToRefreshBase {
    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createWebView(context, attrs);
    }

    public PullToRefreshWebView(Context context) {
        this(context, null);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The attrs are not passed to the WebView; subclasses can override this to build a configured
     * one.
     */
    protected WebView createWebView(Context context, AttributeSet attrs) {
        return new WebView(context);
    }

    @Override protected boolean isReadyForPullStart() {
        return ((WebView)refreshableView).getScrollY() == 0;
    }

    @Override protected boolean isReadyForPullEnd() {
        float fContentHeight = ((WebView)refreshableView).getContentHeight();
        float fScale = ((WebView)refreshableView).getScale();
        // getContentHeight is in CSS pixels, so it is multiplied by the zoom scale and floored.
        // For example, 1000 × 1.5 gives 1500, and with a 600 px high view a pull from the bottom
        // becomes possible at scrollY 900.
        double fFullContentHeight = Math.floor(fScale * fContentHeight);
        return ((WebView)refreshableView).getScrollY() >= fFullContentHeight - ((WebView)refreshableView).getHeight();
    }

}
