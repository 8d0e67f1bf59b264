/*
 * A banner carousel: a ViewPager of image pages built from a list of Item, plus a row of dot
 * indicators, both found among the inflated children. setBanners replaces the list, refreshes the
 * pager and rebuilds the dots, and every page change rebuilds them as well. While attached, a
 * Handler moves to the next page every autoScrollInterval ms and wraps from the last page to the
 * first. Page clicks go to the listener passed with the banners, and touches on the pager switch
 * off an enclosing SwipeRefreshLayout until the gesture ends.
 */
package extra.i.component.ui.widget;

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
import extra.i.shiju.R;
import extra.i.shiju.home.model.Item;

import java.util.Date;
import java.util.List;

public class BannerLayout extends ResizeLayout implements View.OnClickListener {
    ViewPager viewPager = null;
    private LinearLayout indicatorLayout = null;
    /**
     * Receives clicks on any page image; the clicked view carries its Item under the tag
     * R.id.tag_data.
     */
    OnClickListener clickListener;
    /**
     * Null until setBanners is called; the adapter treats null as zero pages.
     */
    List<Item> banners = null;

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

        // The layout must contain children with the ids viewPager and indicatorLayout; without a
        // viewPager, the setAdapter call below fails.
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicatorLayout);
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return (banners == null) ? 0 : banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The position indexes banners directly; getCount guards only against a null list.
                Item item = banners.get(position);

                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundResource(R.drawable.bnt_normal_bg);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The item's text is passed to ImgHelper as the image source.
                ImgHelper.displayImage(imageView, item.getText());
                imageView.setOnClickListener(BannerLayout.this);
                // Stores the Item on the view so the click listener can get it back from the
                // clicked view.
                imageView.setTag(R.id.tag_data, item);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so a
                // new banner list replaces all the images.
                return PagerAdapter.POSITION_NONE;
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                updateIndicators();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setCurrentItem(0);
        // Disables a parent SwipeRefreshLayout while the finger is down so horizontal swipes are
        // not taken as a refresh, and re-enables it on ACTION_UP or ACTION_CANCEL. Returning false lets the pager
        // still handle the touch.
        viewPager.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The ancestor chain is walked again on each touch event.
                SwipeRefreshLayout swipeRefreshLayout = findSwipeRefreshParent();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(false);

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:

                            swipeRefreshLayout.setEnabled(true);
                            break;
                    }
                }

                return false;
            }
        });

        // Builds the first set of indicators; before any banners are set there are none.
        updateIndicators();
    }

    /**
     * Walks up the parent chain and returns the nearest SwipeRefreshLayout ancestor, or null when
     * there is none or the view has no parent.
     */
    public SwipeRefreshLayout findSwipeRefreshParent() {

        long beginTime = new Date().getTime();

        SwipeRefreshLayout swipeRefreshLayout = null;

        ViewParent viewParent = BannerLayout.this.getParent();
        while (viewParent != null) {

            if (viewParent instanceof SwipeRefreshLayout) {
                swipeRefreshLayout = (SwipeRefreshLayout) viewParent;
                break;
            } else {
                viewParent = viewParent.getParent();
            }
        }

        long endTime = new Date().getTime();

        return swipeRefreshLayout;

    }

    /**
     * Each attach clears any pending tick before scheduling a new one, so attaching again never
     * leaves two ticks queued.
     */
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        detached = false;
        autoScrollHandler.removeMessages(0);
        autoScrollHandler.sendEmptyMessageDelayed(0, autoScrollInterval);
    }

    /**
     * Set on detach. The handler then stops rescheduling itself, which ends the auto-scroll chain
     * until the next attach.
     */
    boolean detached = false;

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        detached = true;
    }

    /**
     * Rebuilds every dot from scratch: one inflated ImageView per page, with the current page
     * marked. For example, 3 banners while on page 1 give unselected, selected, unselected.
     */
    final void updateIndicators() {
        indicatorLayout.removeAllViews();
        int currentItem = viewPager.getCurrentItem();
        int itemCount = viewPager.getAdapter().getCount();
        for (int i = 0; i < itemCount; i++) {
            ImageView indicator = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_banner_indicator, indicatorLayout, false);
            if (i == currentItem) {
                indicator.setImageResource(R.drawable.bnt_selected_bg);
            } else {
                indicator.setImageResource(R.drawable.bnt_unselected_bg);
            }
            indicatorLayout.addView(indicator);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    long autoScrollInterval = 5000;
    /**
     * Messages with what 0 drive auto-scroll; the handler belongs to the thread that constructs
     * the view.
     */
    Handler autoScrollHandler = new Handler(new Handler.Callback() {
        @Override

        public boolean handleMessage(Message message) {
            if (!detached) {

                int currentItem = viewPager.getCurrentItem();
                // On the last page it jumps back to page 0 without animation. With zero pages,
                // count - 1 is -1, so 0 >= -1 holds and setCurrentItem(0) is called.
                if (currentItem >= viewPager.getAdapter().getCount() - 1) {
                    viewPager.setCurrentItem(0);
                } else {
                    viewPager.setCurrentItem(currentItem + 1, true);
                }

                // Removing before sending keeps at most one tick pending.
                autoScrollHandler.removeMessages(0);
                autoScrollHandler.sendEmptyMessageDelayed(0, autoScrollInterval);

                return true;
            }
            return false;
        }
    });

    /**
     * Uses viewPager, so it must be called after inflation has finished; the click listener is
     * replaced at the same time as the list.
     */
    public void setBanners(List<Item> banners, OnClickListener clickListener) {
        this.banners = banners;
        this.clickListener = clickListener;
        viewPager.getAdapter().notifyDataSetChanged();
        updateIndicators();
    }
}
