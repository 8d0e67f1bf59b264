/*
 * Vertical LinearLayout holding a header, the content view and a footer. Negative padding pushes
 * the header and footer just outside the visible area. Dragging scrolls the whole container:
 * negative scrollY reveals the header and positive reveals the footer. Releasing beyond the header
 * height snaps to it and starts a refresh or a load, which the listener ends by calling
 * finishRefresh or finishLoadMore. The refreshing and loading flags keep the two operations from
 * overlapping and block new drags while either runs.
 */
package extra.i.component.ui.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载的容器：头部、可刷新视图、尾部纵向排列，拖动时整体滚动.
 *
 * @param <T> 可刷新的视图
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * 刷新回调
     */
    public interface OnRefreshListener<V extends View> {
        /** 下拉刷新 */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /** 上拉加载更多 */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** 拖动距离与滚动距离的比例 */
    private static final float OFFSET_RADIO = 2.5f;
    /** 刷新完成后收起的延时 */
    private static final long REFRESH_DELAY = 150;
    /**
     * The footer uses the same height as the header.
     */
    private static final int HEADER_HEIGHT_DP = 60;

    protected T refreshableView;
    private OnRefreshListener<T> refreshListener;
    private TextView headerView;
    private TextView footerView;
    /**
     * Also the scroll distance that must be passed on release to trigger a refresh or a load.
     */
    private int headerHeight;
    /**
     * Minimum vertical movement before the container takes over a gesture from its child.
     */
    private int touchSlop;
    /**
     * Y position used to compute each move's delta.
     */
    private float lastMotionY = -1;
    private boolean intercepting;
    /**
     * Pull-up loading stays off until a caller enables it.
     */
    private boolean pullLoadEnabled = false;
    /**
     * Only stored here; subclasses read it to load on scroll.
     */
    private boolean scrollLoadEnabled = false;
    private boolean hasMoreData = true;
    /**
     * At most one of these two flags is true, because each start method returns early while the
     * other is set.
     */
    private boolean refreshing;
    private boolean loading;
    private CharSequence lastUpdatedLabel;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Example: 60 dp at density 3 gives 180 px; the cast truncates fractions.
        headerHeight = (int) (HEADER_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        headerView = createLabel(context);
        footerView = createLabel(context);
        // Runs before the subclass's own field initializers, so a subclass field set in this
        // callback keeps its value only if it has no initializer.
        refreshableView = createRefreshableView(context, attrs);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        // Zero height with weight 1 lets the content fill whatever the header and footer leave.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        // 头部、尾部放在可见区域之外，可刷新视图占满容器
        setPadding(0, -headerHeight, 0, -headerHeight);
        // The header and footer are given their starting text before any touch occurs.
        updateLabels();
    }

    private TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        return label;
    }

    /** 创建可刷新的视图 */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** 是否已滑到顶部，可以下拉 */
    protected abstract boolean isReadyForPullStart();

    /** 是否已滑到底部，可以上拉 */
    protected abstract boolean isReadyForPullEnd();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
    }

    public boolean isPullLoadEnabled() {
        // Pull-up needs both the enabled flag and more data to be available.
        return pullLoadEnabled && hasMoreData;
    }

    /** 滑到底部时自动加载更多 */
    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        this.scrollLoadEnabled = scrollLoadEnabled;
    }

    public boolean isScrollLoadEnabled() {
        return scrollLoadEnabled;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel = label;
        updateLabels();
    }

    /** 是否还有更多数据；没有时不再加载更多 */
    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        updateLabels();
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public long getRefreshDelay() {
        return REFRESH_DELAY;
    }

    /**
     * 开始下拉刷新
     *
     * @param smoothScroll 是否显示头部
     * @param delayMillis  延时
     */
    public void doPullRefreshing(final boolean smoothScroll, final long delayMillis) {
        // Posted to run later on the UI thread; when smoothScroll is true, the header is revealed
        // before refreshing starts.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (smoothScroll) {
                    scrollTo(0, -headerHeight);
                }
                startRefreshing();
            }
        }, delayMillis);
    }

    /** 下拉刷新完成 */
    public void finishRefresh() {
        // Acts only while refreshing, so a stray call does not move the view; scrolling back to 0
        // hides the header.
        if (refreshing) {
            refreshing = false;
            scrollTo(0, 0);
            updateLabels();
        }
    }

    /** 加载更多完成 */
    public void finishLoadMore() {
        if (loading) {
            loading = false;
            scrollTo(0, 0);
            updateLabels();
        }
    }

    protected void startRefreshing() {
        // Ignored while another refresh or load is running.
        if (refreshing || loading) {
            return;
        }
        refreshing = true;
        // 刷新从第一页开始，重新允许加载更多
        hasMoreData = true;
        updateLabels();
        if (refreshListener != null) {
            refreshListener.onPullDownToRefresh(this);
        }
    }

    protected void startLoading() {
        // Also ignored once there is no more data, so the footer's end text stays in place.
        if (refreshing || loading || !hasMoreData) {
            return;
        }
        loading = true;
        updateLabels();
        if (refreshListener != null) {
            refreshListener.onPullUpToRefresh(this);
        }
    }

    private void updateLabels() {
        // Picks the header text: refreshing first, then the release prompt once scrollY reaches
        // -headerHeight (e.g. -200 with a height of 180), else the pull prompt.
        String header = refreshing ? "正在刷新..." : getScrollY() <= -headerHeight ? "松开后刷新" : "下拉可以刷新";
        headerView.setText(lastUpdatedLabel == null ? header : header + "\n" + lastUpdatedLabel);
        // The no-more-data text takes priority over the loading state.
        footerView.setText(!hasMoreData ? "没有更多数据了" : loading ? "正在加载..." : "上拉加载更多");
    }

    private boolean canPullDown() {
        return !refreshing && !loading && isReadyForPullStart();
    }

    private boolean canPullUp() {
        return isPullLoadEnabled() && !refreshing && !loading && isReadyForPullEnd();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A down event records the start and clears the flag. A move steals the gesture once it
        // passes touchSlop in a direction that is allowed, for example 10 px down with a slop of 8
        // while the content is at the top. Up and cancel reset the flag.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = ev.getY();
                intercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - lastMotionY;
                if (Math.abs(deltaY) > touchSlop
                        && ((deltaY > 0 && canPullDown()) || (deltaY < 0 && canPullUp()))) {
                    // Restarting from here makes the first onTouchEvent delta begin at the point
                    // of interception, so the view does not jump by the slop distance.
                    lastMotionY = ev.getY();
                    intercepting = true;
                }
                break;
            default:
                intercepting = false;
                break;
        }
        return intercepting;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = ev.getY();
                // Returning false means a gesture that starts on the container itself, with no
                // child taking it, sends no further events here.
                return false;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getY() - lastMotionY;
                lastMotionY = ev.getY();
                // Header branch: dragging down while a pull is allowed, or dragging up while the
                // header is partly shown to push it back.
                if (getScrollY() <= 0 && (deltaY > 0 ? canPullDown() : getScrollY() < 0)) {
                    // Drag is divided by 2.5: scrollY -50 with deltaY 25 gives -50 - 10 = -60.
                    // min(0, …) stops a push-back at 0 instead of crossing into the footer.
                    scrollTo(0, Math.min(0, (int) (getScrollY() - deltaY / OFFSET_RADIO)));
                } else if (getScrollY() >= 0 && (deltaY < 0 ? canPullUp() : getScrollY() > 0)) {
                    // max(0, …) keeps a push-back from crossing into the header.
                    scrollTo(0, Math.max(0, (int) (getScrollY() - deltaY / OFFSET_RADIO)));
                }
                // Labels follow the scroll on every move, so the release prompt appears as soon as
                // the threshold is passed.
                updateLabels();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int scrollY = getScrollY();
                // Releasing past the header snaps to exactly the header height and starts
                // refreshing; past the footer, to the footer and starts loading; otherwise back to
                // 0.
                if (scrollY <= -headerHeight) {
                    scrollTo(0, -headerHeight);
                    startRefreshing();
                } else if (scrollY >= headerHeight) {
                    scrollTo(0, headerHeight);
                    startLoading();
                } else {
                    scrollTo(0, 0);
                }
                intercepting = false;
                return true;
            default:
                return false;
        }
    }
}
