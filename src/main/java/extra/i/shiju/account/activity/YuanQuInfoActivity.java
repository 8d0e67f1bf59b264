/*
 * Shows the details of one item whose id arrives in the launching Intent, split over three tabs.
 * Each resume runs YuanQuInfoLoadTask, whose result comes back through showInfo to fill the first
 * two tabs. The third tab is a pull-to-refresh list filled page by page: loadPage runs
 * YuanQuInfoDongTaiTask with a YuanQuInfoPageCallback. That task writes the page and hasMore
 * fields, which the refresh listener and the result object read back.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.TaskHelper;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.component.ui.widget.GridViewForScroll;
import extra.i.component.ui.widget.ListViewForScrollView;
import extra.i.oldCode.Constants;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.model.YuanQuInfo;
import extra.i.shiju.account.adapter.StringAdapter;
import extra.i.shiju.home.activity.HomeActivity$OnRefreshData;
import extra.i.shiju.home.adapter.DeepNewsAdapter;
import extra.i.shiju.home.adapter.DongTaiAdapter;

import java.util.ArrayList;

/**
 * 详细信息
 */
public class YuanQuInfoActivity extends TempBaseActivity implements HomeActivity$OnRefreshData {

    public static final String TAG = YuanQuInfoActivity.class.getSimpleName();
    @Bind(R.id.level_tab)
    TextView levelTab;
    @Bind(R.id.policy_tab)
    TextView policyTab;
    @Bind(R.id.dynamic_tab)
    TextView dynamicTab;
    @Bind(R.id.program_gv)
    GridViewForScroll programGv;
    @Bind(R.id.program_lv)
    ListViewForScrollView programLv;
    @Bind(R.id.zhibiao_tv)
    TextView zhiBiaoTv;
    @Bind(R.id.page1)
    LinearLayout page1;
    @Bind(R.id.policy)
    TextView policy;
    @Bind(R.id.page2)
    LinearLayout page2;
    @Bind(R.id.page3)
    FrameLayout page3;
    @Bind(R.id.type_bar)
    LinearLayout typeBar;
    @Bind(R.id.body_sv)
    ScrollView bodySv;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullToRefreshList;
    @Bind(R.id.level)
    TextView level;

    /**
     * Read once from the Intent in setupViews. It is package-visible because both background tasks
     * read it to build their requests.
     */
    long yuanQuId;

    private Context context;
    /**
     * Last page the list task loaded with items, and the base for the pull-up request of page + 1.
     * Only YuanQuInfoDongTaiTask writes it.
     */
    protected int page = 1;
    /**
     * Set by the list task to whether the server reports pages after page. The success result
     * reads it to mark the list's end.
     */
    protected boolean hasMore = false;

    private StringAdapter stringAdapter;
    private DeepNewsAdapter deepNewsAdapter;
    private DongTaiAdapter dongTaiAdapter;
    private ArrayList<Good> goodList;

    @Override
    public void inject(ActivityComponent cmp) {
        cmp.injectYuanQuInfoActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuanqu_list;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        // Must be set before setupViews, which hands it to the adapters.
        context = this;
        setupViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not just the first, so returning to this screen fetches the
        // info again.
        loadYuanQuInfo();
    }

    private void setupViews() {
        // Falls back to 0 when the Intent has no id, and that 0 is then sent in both requests.
        yuanQuId = getIntent().getLongExtra(Constants.nidKey, 0L);

        stringAdapter = new StringAdapter(context);
        programGv.setAdapter(stringAdapter);

        deepNewsAdapter = new DeepNewsAdapter(context);
        programLv.setAdapter(deepNewsAdapter);

        selectTab(0);

        pullToRefreshList.setScrollLoadEnabled(true);
        ListView listView = pullToRefreshList.getRefreshableView();
        listView.setClipToPadding(true);
        listView.setPadding(0, 0, 0, 0);

        dongTaiAdapter = new DongTaiAdapter(this);
        listView.setAdapter(dongTaiAdapter);
        // The listener is installed before the refresh is requested. It turns a pull-down into
        // loadPage(1) and a pull-up into loadPage(page + 1).
        pullToRefreshList.setOnRefreshListener(new YuanQuInfoRefreshListener(YuanQuInfoActivity.this));
        pullToRefreshList.doPullRefreshing(true, 100L);

    }

    private void loadYuanQuInfo() {
        TaskHelper.execute("getYuanQuObjectInfo", new YuanQuInfoLoadTask(YuanQuInfoActivity.this, this));
    }

    /**
     * Fills the first two tabs. YuanQuInfoLoadTask calls it only when the response code is 0.
     */
    void showInfo(YuanQuInfo info) {
        setTitle(info.getName());
        level.setText(info.getLevel());
        stringAdapter.setTexts(info.getProgramList());

        // Goods are replaced only when at least one arrives. With a null or empty list, the
        // adapter keeps its previous items.
        if (info.getGoods() != null && info.getGoods().size() > 0) {
            goodList = new ArrayList<Good>();
            goodList.addAll(info.getGoods());
            deepNewsAdapter.setData(goodList);
            deepNewsAdapter.notifyDataSetChanged();
        }
        zhiBiaoTv.setText(Html.fromHtml(info.getZhiBiao()));
        policy.setText(Html.fromHtml(info.getPolicy()));
    }

    @OnClick({R.id.level_tab, R.id.policy_tab, R.id.dynamic_tab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.level_tab:
                bodySv.setVisibility(View.VISIBLE);
                page1.setVisibility(View.VISIBLE);
                page2.setVisibility(View.GONE);
                page3.setVisibility(View.GONE);
                selectTab(0);
                break;
            case R.id.policy_tab:
                bodySv.setVisibility(View.VISIBLE);
                page1.setVisibility(View.GONE);
                page2.setVisibility(View.VISIBLE);
                page3.setVisibility(View.GONE);
                selectTab(1);
                break;
            case R.id.dynamic_tab:
                bodySv.setVisibility(View.GONE);
                page1.setVisibility(View.GONE);
                page2.setVisibility(View.GONE);
                page3.setVisibility(View.VISIBLE);
                selectTab(2);
                break;
        }
    }

    /**
     * Resets all three tabs to the unselected look, then highlights the chosen one. Any position
     * outside 0 to 2 leaves none highlighted. Position 2 also reloads the list from page 1, so
     * every switch to that tab fetches it again.
     */
    private void selectTab(int position) {
        levelTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_shape1));
        levelTab.setTextColor(getResources().getColor(R.color.color_314041));
        policyTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_shape1));
        policyTab.setTextColor(getResources().getColor(R.color.color_314041));
        dynamicTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_shape1));
        dynamicTab.setTextColor(getResources().getColor(R.color.color_314041));
        if (position == 0) {
            levelTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_shape));
            levelTab.setTextColor(getResources().getColor(R.color.white));
        } else if (position == 1) {
            policyTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_shape));
            policyTab.setTextColor(getResources().getColor(R.color.white));
        } else if (position == 2) {
            dynamicTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg_shape));
            dynamicTab.setTextColor(getResources().getColor(R.color.white));
            loadPage(1);
        }
    }

    public void loadPage(final int page) {
        // The callback is built for this page number, so it can treat a first-page result
        // differently.
        requestDongTai(page, new YuanQuInfoPageCallback(YuanQuInfoActivity.this, pullToRefreshList, dongTaiAdapter, aboveView, page));
    }

    public void requestDongTai(int page, PageCallback callback) {
        TaskHelper.execute("YuanQu", "getDongTai",
                new YuanQuInfoDongTaiTask(YuanQuInfoActivity.this, page),
                callback);
    }

    @Override
    public void refreshData() {
        // This runs through the HomeActivity$OnRefreshData interface, possibly while the views are
        // unbound, and the null check skips the refresh in that case.
        if (pullToRefreshList != null) {
            pullToRefreshList.doPullRefreshing(true, 100L);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
