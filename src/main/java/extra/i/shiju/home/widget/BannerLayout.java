/*
 * Auto-advancing image banner. A ViewPager shows one ImageView per ModelPageItem, a row of dots
 * marks the current page, and a Handler moves to the next page every intervalMillis while the view
 * is attached. onFinishInflate must run before setBanners, because it looks up the pager and
 * indicator views and installs the adapter. setBanners swaps in a new list and click listener,
 * then refreshes the pages and dots. Image clicks reach that listener through this layout's
 * onClick, and the clicked view carries its item under R.id.tag_data.
 */
package extra.i.shiju.home.widget;

import extra.i.shiju.R;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import extra.i.component.helper.ImgHelper;
import extra.i.component.ui.widget.ResizeLayout;
import extra.i.shiju.home.model.ModelPageItem;

import java.util.Date;
import java.util.List;

public class BannerLayout extends ResizeLayout implements View.OnClickListener {

    View.OnClickListener clickListener;
    ViewPager viewPager = null;
    private LinearLayout indicatorLayout = null;
    List<ModelPageItem> banners = null;
    /**
     * Set on detach and cleared on attach. While it is true, the handler stops rescheduling
     * itself, which ends the rotation.
     */
    boolean paused = false;
    long intervalMillis = 5000;
    /**
     * Handles message 0. From the last page it jumps back to page 0 without animation; otherwise
     * it smooth-scrolls one page forward, then reschedules itself. With 3 banners at index 2, 2 >=
     * 3 - 1, so the pager goes to 0. With no banners, count - 1 is -1 and index 0 >= -1, so it
     * sets 0 and keeps ticking.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!paused) {
                int indx = viewPager.getCurrentItem();
                if (indx >= viewPager.getAdapter().getCount() - 1) {
                    indx = 0;
                    viewPager.setCurrentItem(indx);
                } else {
                    viewPager.setCurrentItem(indx + 1, true);
                }
                // Removing any other queued 0 messages first keeps a single tick pending, so the
                // interval never shortens.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, intervalMillis);
                return true;
            }

            // While paused nothing is rescheduled, so the loop stays stopped until
            // onAttachedToWindow posts a new message.
            return false;
        }
    });

    public BannerLayout(Context context) {
        super(context);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A null list counts as empty, so the pager and dots work before setBanners is
                // called.
                return banners == null ? 0 : banners.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Pages are keyed by the ImageView itself, which instantiateItem returns as the
                // page object.
                return arg0 == arg1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final ModelPageItem item = BannerLayout.this.banners.get(position);
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundResource(R.drawable.rect_gray_border_1dp);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                        .MATCH_PARENT));

                // The item's name is what ImgHelper receives as the image source.
                ImgHelper.displayImage(imageView, item.getName());
                // clicks go through the layout, which forwards them to the current listener
                imageView.setOnClickListener(BannerLayout.this);
                // The item is stored on the view so the forwarded click listener can read it back
                // from the clicked view.
                imageView.setTag(R.id.tag_data, item);

                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged rebuild every page, so a new banner
                // list replaces all the old images.
                return POSITION_NONE;
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The dots are rebuilt on each page change so the selected dot follows the pager.
                updateIndicators();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);

        // Turns off the enclosing pull-to-refresh while a finger is on the pager, so horizontal
        // swipes are not taken as refresh pulls. It is turned back on at ACTION_UP or ACTION_CANCEL. Returning
        // false lets the pager still handle the touch.
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The ancestor lookup runs again on every touch event, so the pager also works
                // with no SwipeRefreshLayout above it.
                SwipeRefreshLayout swipeRefreshLayout = getSwipeRefreshLayout();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(false);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            swipeRefreshLayout.setEnabled(true);
                        default:
                    }

                }

                return false;
            }
        });

        // Builds the initial dots; there are none while banners is still null.
        updateIndicators();
    }

    /**
     * Walks up the parent chain and returns the nearest SwipeRefreshLayout ancestor, or null if
     * there is none.
     */
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        long now = new Date().getTime();
        ViewParent parent = getParent();

        SwipeRefreshLayout swipeRefreshLayout = null;
        while (parent != null) {
            if (parent instanceof SwipeRefreshLayout) {
                swipeRefreshLayout = (SwipeRefreshLayout) parent;
                break;
            }
            parent = parent.getParent();
        }
        now = new Date().getTime();
        return swipeRefreshLayout;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing paused and replacing any queued tick restarts the rotation one full interval
        // after each attach.
        paused = false;
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, intervalMillis);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the flag is set here. A tick already queued still runs once, sees paused and stops.
        paused = true;
    }

    final void updateIndicators() {
        // All dots are removed and re-inflated each time, one per adapter page, with the current
        // page's dot selected. For 4 banners on page 1, the second of four dots is selected.
        indicatorLayout.removeAllViews();
        int currentId = viewPager.getCurrentItem();
        int count = viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // Inflating against indicatorLayout without attaching applies its layout params; the
            // dot is then added explicitly below.
            ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.view_slide_indicator, indicatorLayout, false);
            if (i == currentId) {
                imageView.setImageResource(R.drawable.banner_dot_selected);
            } else {
                imageView.setImageResource(R.drawable.banner_dot_normal);
            }

            indicatorLayout.addView(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before setBanners, or with a null listener, are dropped.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public void setBanners(List<ModelPageItem> banners, OnClickListener clickListener) {
        this.banners = banners;
        this.clickListener = clickListener;
        // notifyDataSetChanged must follow the list change, because ViewPager expects to be told
        // whenever its adapter's count changes.
        viewPager.getAdapter().notifyDataSetChanged();
        updateIndicators();
    }

}
