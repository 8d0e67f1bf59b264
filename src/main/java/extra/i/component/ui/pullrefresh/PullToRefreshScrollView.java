/*
 * Adapts PullToRefreshBase to a ScrollView: it creates the ScrollView and tells the base class
 * when the content is scrolled to its top or its bottom, so that a pull from that edge can start.
 */
package extra.i.component.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase {
    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createScrollView(context, attrs);
    }

    public PullToRefreshScrollView(Context context) {
        this(context, null);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The attrs are not passed to the ScrollView, so XML attributes on this layout are not applied
     * to it; subclasses can override this.
     */
    protected ScrollView createScrollView(Context context, AttributeSet attrs) {
        return new ScrollView(context);
    }

    @Override protected boolean isReadyForPullStart() {
        return ((ScrollView)refreshableView).getScrollY() == 0;
    }

    /**
     * The bottom counts as reached once scrollY covers the first child's height minus this
     * layout's height. For a 1500 px child in an 800 px layout, that is from scrollY 700 on. With
     * no child it is never ready.
     */
    @Override protected boolean isReadyForPullEnd() {
        View view = ((ScrollView)refreshableView).getChildAt(0);
        return view != null?((ScrollView)refreshableView).getScrollY() >= view.getHeight() - getHeight():false;
    }

}
