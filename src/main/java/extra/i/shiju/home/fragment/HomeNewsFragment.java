/*
 * Shows a paged article list with four category tabs and a search box. onViewState sets up the
 * list and adapter, shows the cached first page, then selects tab 0, which sets tabType and starts
 * a pull refresh. Pull-down loads page 1 and pull-up loads currentPage + 1. requestPage fetches a
 * page in a background task using the current tabType and searchWords, updates currentPage and
 * hasMore, and hands an IResult to a PageCallback that feeds the list. The first page of tab 0 is
 * cached under "home_news" and read back by loadCache. A search result from SearchActivity sets
 * searchWords and reloads page 1.
 */
package extra.i.shiju.home.fragment;

import android.app.Activity;
import android.content.Intent;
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
import extra.i.shiju.home.activity.SearchActivity;
import extra.i.shiju.home.adapter.DeepNewsAdapter;

import java.util.List;

public class HomeNewsFragment extends BaseFragmentWithDelegate implements HomeActivity$OnRefreshData {

    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    @Bind(R.id.above_view)
    AboveView aboveView;
    @Bind(R.id.yuan_qu)
    TextView yuanQu;
    @Bind(R.id.qi_ye)
    TextView qiYe;
    @Bind(R.id.tou_zi)
    TextView touZi;
    @Bind(R.id.yuan_qu_zhan_shi)
    TextView yuanQuZhanShi;
    @Bind(R.id.search)
    TextView search;
    private long lastRefreshTime = 0;
    private DeepNewsAdapter adapter;

    //region 分页
    protected boolean hasMore = false;
    /**
     * Last page that came back non-empty. It only advances on success, so a failed pull-up retries
     * the same next page. For example, with currentPage 2 a failed load of 3 leaves it at 2.
     */
    protected int currentPage = 1;
    //endregion
    int tabType = 0;
    /**
     * Tab used by the previous request. When it differs from tabType, requestPage clears the
     * adapter so rows from two tabs are never mixed.
     */
    private int lastTabType = 0;
    /**
     * Shared with every PageCallback and used by onResume to decide on an automatic refresh and by
     * initListView for the last-updated label.
     */
    private RefreshListener refreshSetting = RefreshSprefs.news;
    /**
     * Null until a search returns; from then on it is sent with every request on every tab.
     */
    String searchWords;

    /**
     * The tab handlers pass indices 0 to 3, which selectTab uses both to highlight a view and as
     * the tabType sent to the server.
     */
    @OnClick(R.id.yuan_qu)
    void clickYuanQu() {
        selectTab(0);
    }

    @OnClick(R.id.qi_ye)
    void clickQiYe() {
        selectTab(1);
    }

    @OnClick(R.id.tou_zi)
    void clickTouZi() {
        selectTab(2);
    }

    @OnClick(R.id.yuan_qu_zhan_shi)
    void clickYuanQuZhanShi() {
        selectTab(3);
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_news;
    }

    /**
     * Order matters: initListView creates the adapter that loadCache fills, and selectTab comes
     * last because it triggers the first network refresh.
     */
    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        initListView();
        loadCache();
        selectTab(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshSetting.needRefresh()) {
            pullToRefreshListView.doPullRefreshing(true, 100);
        }
    }

    private void initListView() {
        // Enables pull-up, which loads the page after currentPage.
        pullToRefreshListView.setPullLoadEnabled(true);
        ListView listView = (ListView) pullToRefreshListView.getRefreshableView();
        listView.setClipToPadding(true);
        listView.setPadding(0, 0, 0, 0);
        adapter = new DeepNewsAdapter(getAttachedActivity());
        listView.setAdapter(adapter);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadPage(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadPage(currentPage + 1);
            }
        });
        pullToRefreshListView.setLastUpdatedLabel(refreshSetting.getLastRefreshTime());
    }

    public void loadPage(final int page) {
        // The callback reports the adapter as empty exactly when page 1 is requested, and its
        // empty case shows the error view instead.
        requestPage(page, new PageCallback<Good>(pullToRefreshListView, adapter, aboveView, refreshSetting) {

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

    public void requestPage(final int page, PageCallback pageCallback) {
        // A tab switch is detected here rather than in selectTab, so the list is cleared only when
        // a request for the new tab actually starts.
        if (lastTabType != tabType) {
            adapter.clear();
        }
        lastTabType = tabType;
        TaskHelper.execute("HomeNewsFragment", "getDeepReportList", new BackgroudTask<List<Good>>() {

            @Override
            public IResult doWork() {
                IResult result = null;
                // Runs inside doWork and reads tabType and searchWords as they are when the work
                // runs. It also writes currentPage and hasMore, which the pull-up listener and
                // getData read.
                final ReturnListObject response = HttpManager.getArticles(page, tabType, searchWords);
                // A page counts as a success only with code 0 and a non-empty list. An empty page,
                // such as a search with no hits, takes the failure branch.
                if (response != null && response.getCode() == 0 && response.getList() != null && response.getList().size() > 0) {
                    currentPage = page;
                    // For example, with totalPage 3, loading page 2 sets hasMore true and loading
                    // page 3 sets it false.
                    if (response.getTotalPage() > currentPage) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    result = new IResult() {
                        @Override
                        public String getMessage() {
                            return null;
                        }

                        @Override
                        public Object getData() {
                            // getData builds a new PagedList on each call, marking it as the end
                            // when no more pages remain.
                            PagedList pagedList = new PagedList();
                            pagedList.setList(response.getList());
                            pagedList.setEnd(!hasMore);
                            // Only the first page of tab 0 is cached, and searchWords is not
                            // checked, so a searched first page of tab 0 also replaces the cache.
                            if (page == 1 && tabType == 0) {
                                SPHelper.putObject("home_news", pagedList.getList());
                            }
                            return pagedList;
                        }

                        @Override
                        public String getErrorMessage() {
                            return null;
                        }

                        @Override
                        public boolean isSuccess() {
                            return true;
                        }
                    };
                } else {
                    result = new IResult() {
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
                            // The failure result carries only this localized message and no data.
                            return getString(R.string.load_data_failed);
                        }

                        @Override
                        public boolean isSuccess() {
                            return false;
                        }
                    };
                }
                return result;
            }
        }, pageCallback);
    }

    @Override
    public void refreshData() {
        // The activity can call this before the views are bound, and then the refresh is skipped.
        if (pullToRefreshListView != null) {
            pullToRefreshListView.doPullRefreshing(true, 100);
        }
    }

    /**
     * Resets all four tabs to the unselected style, then highlights the chosen one. A type outside
     * 0 to 3 leaves none highlighted but still sets tabType and refreshes.
     */
    private void selectTab(int type) {
        qiYe.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bo_unselected));
        qiYe.setTextColor(getResources().getColor(R.color.text_dark));

        touZi.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bo_unselected));
        touZi.setTextColor(getResources().getColor(R.color.text_dark));

        yuanQu.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bo_unselected));
        yuanQu.setTextColor(getResources().getColor(R.color.text_dark));

        yuanQuZhanShi.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bo_unselected));
        yuanQuZhanShi.setTextColor(getResources().getColor(R.color.text_dark));

        if (type == 0) {
            yuanQu.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bo_selected));
            yuanQu.setTextColor(getResources().getColor(R.color.white));
        } else if (type == 1) {
            qiYe.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bo_selected));
            qiYe.setTextColor(getResources().getColor(R.color.white));
        } else if (type == 2) {
            touZi.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bo_selected));
            touZi.setTextColor(getResources().getColor(R.color.white));
        } else if (type == 3) {
            yuanQuZhanShi.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_bo_selected));
            yuanQuZhanShi.setTextColor(getResources().getColor(R.color.white));
        }
        // tabType must be set before the refresh so the request uses the new tab. lastTabType then
        // differs, which makes requestPage clear the old rows.
        this.tabType = type;
        pullToRefreshListView.doPullRefreshing(true, 100);
    }

    public void loadCache() {
        // Reads the list that requestPage cached. It may be null when nothing has been saved yet,
        // and it is handed to the adapter as is.
        List<Good> rdList = (List<Good>) SPHelper.getObjectByType("home_news", Types.goodList);
        adapter.setList(rdList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 1000 is the request code used by onClick when starting SearchActivity.
            case  1000:
                if(resultCode == Activity.RESULT_OK&&data!=null){
                     // The returned words replace the search box text and reload page 1 for the
                     // current tab.
                     searchWords = data.getStringExtra("wordsFrom");
                    search.setText(searchWords);
                    loadPage(1);
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.search)
    public void onClick() {

        Intent intent = new Intent(getActivity(),SearchActivity.class);
        // Passes the current search text as "words" so SearchActivity receives the existing query.
        intent.putExtra("words",search.getText().toString());
        startActivityForResult(intent,1000);
        // Zero animation resources turn off the transition into the search screen.
        getActivity().overridePendingTransition(0,0);
    }
}
