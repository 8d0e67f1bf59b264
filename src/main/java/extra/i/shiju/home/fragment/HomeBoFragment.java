/*
 * Shows a pull-to-refresh list of Good items for one of three categories (0, 1, 2), each picked by
 * a tab button, and fetches each page with HttpManager.getVideos. Setting up the view builds the
 * list and adapter, shows the first page cached by SPHelper, then selects tab 1, which starts a
 * pull refresh. Pull down loads page 1 and pull up loads currentPage + 1. Each load runs through
 * TaskHelper.execute, and the request result is wrapped in an IResult that goes to a PageCallback
 * tied to the list, the adapter, aboveView and refreshListener. The fields category,
 * previousCategory, currentPage and hasMore are shared between the tab handlers and the load work.
 */
package extra.i.shiju.home.fragment;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.common.http.IResult;
import extra.i.component.base.BaseFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.constants.RefreshSprefs;
import extra.i.component.constants.Types;
import extra.i.component.helper.SPHelper;
import extra.i.component.helper.TaskHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.http.PagedList;
import extra.i.component.thread.BackgroudTask;
import extra.i.component.thread.PageCallback;
import extra.i.component.thread.RefreshListener;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.model.ReturnListObject;
import extra.i.shiju.R;
import extra.i.shiju.home.activity.HomeActivity$OnRefreshData;
import extra.i.shiju.home.adapter.ZhiBoAdapter;

import java.util.List;

public class HomeBoFragment extends BaseFragmentWithDelegate implements HomeActivity$OnRefreshData {



    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullToRefreshListView;

    @Bind(R.id.above)
    AboveView aboveView;

    @Bind(R.id.dian_bo)
    TextView dianBo;

    @Bind(R.id.zhi_bo)
    TextView zhiBo;

    @Bind(R.id.yuan_qu)
    TextView yuanQu;


    private ZhiBoAdapter zhiBoAdapter;

    private long lastRequestTime = 0;
    /**
     * Set by the load work: true while the server's total page count is above the page just
     * loaded; getData turns it into the PagedList end flag.
     */
    protected boolean hasMore = false;
    /**
     * Last page that came back with items; it changes only on success, so a failed pull up asks
     * for the same next page again.
     */
    protected int currentPage = 1;

    /**
     * Decides on resume whether a refresh is needed, supplies the last-updated label, and is
     * passed to each PageCallback.
     */
    private RefreshListener refreshListener = RefreshSprefs.zhibo;


    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhi_bo;
    }

    /**
     * initList must come first because loadCache fills the adapter it creates. selectTab(1) comes
     * last, and its refresh leaves the cached items shown because category and previousCategory
     * are both already 1.
     */
    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        initList();
        loadCache();
        selectTab(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshListener.needRefresh()) {
            pullToRefreshListView.doPullRefreshing(true, 100);
        }

    }

    /**
     * Enables pull-up loading, removes the list padding, attaches the adapter, and wires pull down
     * to page 1 and pull up to the page after currentPage.
     */
    private void initList() {
        pullToRefreshListView.setPullLoadEnabled(true);

        ListView listView = pullToRefreshListView.getRefreshableView();
        listView.setClipToPadding(true);
        listView.setPadding(0, 0, 0, 0);

        zhiBoAdapter = new ZhiBoAdapter(getAttachedActivity());
        listView.setAdapter(zhiBoAdapter);

        pullToRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        loadPage(1);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // For example, with currentPage 2 a pull up requests page 3.
                        loadPage(currentPage + 1);
                    }
                });

        pullToRefreshListView.setLastUpdatedLabel(refreshListener.getLastRefreshTime());
    }

    /**
     * isAdapterEmpty answers from the page number, not from the adapter contents: it is true only
     * for page 1. An empty result shows the error view instead of an empty view.
     */
    public void loadPage(final int page) {

        loadPage(page, new PageCallback<Good>(pullToRefreshListView, zhiBoAdapter, aboveView,refreshListener) {
            @Override
            protected boolean isAdapterEmpty() {
                return page == 1;
            }

            @Override
            protected void showEmptyView() {
                super.showErrorView();
            }
        });
    }




    /**
     * Clears the adapter when the category differs from the one used by the previous load, then
     * hands the fetch and the result building to TaskHelper.
     */
    public void loadPage(final int page, final PageCallback pageCallback) {

        // switching tabs drops the items of the previous tab
        if (previousCategory != category) {
            zhiBoAdapter.clear();
        }
        // This is updated before the request runs, so a later load in the same category keeps the
        // items already shown.
        previousCategory = category;


        TaskHelper.execute("HomeBoFragment", "getBrandList", new BackgroudTask<List<Good>>() {
            @Override
            public IResult doWork() {

                final ReturnListObject object = HttpManager.getVideos(page, UserHelper.getUserId(), category);
                IResult result;
                // A null or empty list counts as a failure just like a nonzero code, so a page
                // with no items reports the server error text and leaves currentPage and hasMore
                // unchanged.
                if (object.getCode() == 0 && object.getList() != null && object.getList().size() > 0) {

                    currentPage = page;
                    // For example, totalPage 3 gives hasMore true after page 2 and false after
                    // page 3.
                    if (object.getTotalPage() > currentPage) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    result = new IResult() {
                        @Override
                        public boolean isSuccess() {
                            return true;
                        }

                        @Override
                        public String getMessage() {
                            return null;
                        }

                        @Override
                        public Object getData() {
                            // hasMore is read when getData is called, not when this result is
                            // built. Each call also writes the cache again when the conditions
                            // below hold.
                            PagedList pagedList = new PagedList();
                            pagedList.setList(object.getList());
                            pagedList.setEnd(!hasMore);

                            // only the first page of the live tab is cached
                            if (page == 1 && category == 1) {
                                // Uses the same key that loadCache reads, so the cache only ever
                                // holds page 1 of category 1.
                                SPHelper.putObject("home_zhi_bo", pagedList.getList());
                            }
                            return pagedList;
                        }

                        @Override
                        public String getErrorMessage() {
                            return null;
                        }
                    };

                } else {
                    result = new IResult() {
                        @Override
                        public boolean isSuccess() {
                            return false;
                        }

                        @Override
                        public String getMessage() {
                            return null;
                        }

                        @Override
                        public Object getData() {
                            return null;
                        }

                        @Override
                        public String getErrorMessage() {
                            return getString(R.string.server_error);
                        }
                    };
                }
                return result;
            }
        }, pageCallback);
    }

    /**
     * pullToRefreshListView is null until the views are bound, so calls made before then do
     * nothing.
     */
    @Override
    public void refreshData() {
        if (pullToRefreshListView != null) {
            pullToRefreshListView.doPullRefreshing(true, 100);
        }
    }


    @OnClick(R.id.dian_bo)
    void clickDianBo() {
        selectTab(0);
    }

    @OnClick(R.id.zhi_bo)
    void clickZhiBo() {
        selectTab(1);
    }

    @OnClick(R.id.yuan_qu)
    void clickYuanQu() {
        selectTab(2);
    }

    // 0: dian bo, 1: zhi bo, 2: yuan qu
    int category = 1;
    /**
     * Starts equal to category so that the first load does not clear the cached list shown by
     * loadCache.
     */
    private int previousCategory = 1;

    /**
     * Resets all three buttons to the unselected style, then highlights the chosen one; any other
     * value leaves all three unselected but still sets category and refreshes.
     */
    private void selectTab(int tab) {
        dianBo.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bo_unselected));
        dianBo.setTextColor(getResources().getColor(R.color.text_dark));
        zhiBo.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bo_unselected));
        zhiBo.setTextColor(getResources().getColor(R.color.text_dark));
        yuanQu.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bo_unselected));
        yuanQu.setTextColor(getResources().getColor(R.color.text_dark));

        if (tab == 0) {
            dianBo.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bo_selected));
            dianBo.setTextColor(getResources().getColor(R.color.white));
        } else if (tab == 1) {
            zhiBo.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bo_selected));
            zhiBo.setTextColor(getResources().getColor(R.color.white));
        } else if (tab == 2) {
            yuanQu.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bo_selected));
            yuanQu.setTextColor(getResources().getColor(R.color.white));
        }
        category = tab;
        // Every tab click starts a pull refresh, even on the current tab; the pull-down handler
        // then loads page 1 of the new category.
        pullToRefreshListView.doPullRefreshing(true, 100);
    }

    /**
     * Reads the list cached under "home_zhi_bo" by the first-page load of category 1 and redraws
     * the adapter with it.
     */
    public void loadCache() {
        List<Good> list = SPHelper.getObjectByType("home_zhi_bo", Types.goodList);
        zhiBoAdapter.setList(list);
        zhiBoAdapter.notifyDataSetChanged();
    }
}
