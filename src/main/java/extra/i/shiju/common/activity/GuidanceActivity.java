/*
 * Runs a three-page intro pager. initPageViews builds the page views into a list, and
 * GuidanceAdapter serves that list to the ViewPager. The edge-effect objects are also read out of
 * the pager by reflection, and the current app version code is saved to preferences. Tapping the
 * last page opens the home screen unless the activity was started with from_type equal to "from",
 * and the guide finishes in both cases.
 */
package extra.i.shiju.common.activity;

import extra.i.shiju.R;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.SPHelper;
import extra.i.shiju.home.activity.HomeActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GuidanceActivity extends TempBaseActivity {
    private ViewPager viewPager;
    private EdgeEffectCompat leftEdge;
    private EdgeEffectCompat rightEdge;
    private LinearLayout indicatorLayout;
    /**
     * Overwritten in onViewState; if the intent has no from_type it becomes null, which still counts
     * as not "from" and opens the home screen.
     */
    String fromType = "";//默认值

    List<View> pageViews;

    @Override
    public void inject(ActivityComponent cmp) {
        cmp.injectGuidanceActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guidance;
    }

    /**
     * This ignores the requested edges and always passes 0 to the base class.
     */
    @Override
    protected void setEdgeTracking(int edges) {
        super.setEdgeTracking(0);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        fromType = getIntent().getStringExtra("from_type");
        initPager();
    }

    /**
     * pageViews must be filled before the adapter is set, because getCount and instantiatePage
     * read the list directly. viewPager must also be assigned before hookEdgeEffects runs.
     */
    private void initPager() {
        pageViews = new ArrayList<View>();
        initPageViews();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        hookEdgeEffects();
        indicatorLayout = (LinearLayout) findViewById(R.id.indicatorLayout);
        viewPager.setAdapter(new GuidanceAdapter(this));
        // Every callback in this listener is empty, so page changes trigger nothing here.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        //保存当前版本号
        SPHelper.putLong2("app_version_code", DeviceHelper.getAppVersionCode());
    }

    /**
     * Reads the pager's private mLeftEdge and mRightEdge fields into leftEdge and rightEdge. If
     * getDeclaredField throws because a field does not exist on the pager's runtime class, the
     * catch prints the stack trace and both edges stay null.
     */
    private void hookEdgeEffects() {
        try {
            Field leftEdgeF = viewPager.getClass().getDeclaredField("mLeftEdge");
            Field rightEdgeF = viewPager.getClass().getDeclaredField("mRightEdge");
            if (leftEdgeF != null && rightEdgeF != null) {
                leftEdgeF.setAccessible(true);
                rightEdgeF.setAccessible(true);
                leftEdge = (EdgeEffectCompat) leftEdgeF.get(viewPager);
                rightEdge = (EdgeEffectCompat) rightEdgeF.get(viewPager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the three pages in the order they are shown: two full-size image pages, then an
     * inflated enter page. The list order is the pager order.
     */
    private void initPageViews() {
        View page1 = new Object() {
            public View createFirstPage() {
                ImageView count1 = new ImageView(GuidanceActivity.this);
                count1.setBackgroundResource(R.drawable.guidance_page1);
                count1.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return count1;
            }
        }.createFirstPage();
        View page2 = new Object() {
            public View createSecondPage() {
                ImageView count2 = new ImageView(GuidanceActivity.this);
                count2.setScaleType(ImageView.ScaleType.FIT_CENTER);
                count2.setBackgroundResource(R.drawable.guidance_page2);
                count2.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return count2;
            }
        }.createSecondPage();
        View page3 = new Object() {
            public View createThirdPage() {
                View thirdPage = LayoutInflater.from(GuidanceActivity.this).inflate(R.layout.guidance_page_enter, null, false);
                ImageButton enterButton = (ImageButton) thirdPage.findViewById(R.id.enter_button);
                // The listener sits on the whole third page, so a tap anywhere on it leaves the
                // guide.
                thirdPage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//进入主页面
                        // HomeActivity is started only when fromType is not exactly "from". finish
                        // runs either way, so with "from" no new screen is started.
                        if (!"from".equals(fromType)) {
                            Intent i = new Intent(GuidanceActivity.this, HomeActivity.class);
                            startActivity(i);
                        }
                        finish();
                    }
                });
                return thirdPage;
            }

        }.createThirdPage();
        pageViews.add(page1);
        pageViews.add(page2);
        pageViews.add(page3);
    }

    /**
     * Serves the prebuilt views from the activity's pageViews. Each view is its own key, which
     * isViewFromObject checks by identity.
     */
    public class GuidanceAdapter extends PagerAdapter {
        final GuidanceActivity activity;

        public GuidanceAdapter(GuidanceActivity guidanceActivity) {
            this.activity = guidanceActivity;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return instantiatePage(container, position);
        }

        @Override
        public int getCount() {
            return activity.pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }


        /**
         * The same view instance is reused every time its position is instantiated. A View can
         * have only one parent, so destroyItem must remove it before it can be added again.
         */
        public View instantiatePage(ViewGroup container, int position) {
            container.addView(activity.pageViews.get(position),
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return activity.pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(activity.pageViews.get(position));
        }
    }

}
