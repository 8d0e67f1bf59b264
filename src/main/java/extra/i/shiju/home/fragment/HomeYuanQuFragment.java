/*
 * Shows a paged pull-to-refresh list of Good items fetched through HttpManager.getParks,
 * optionally filtered by search words. When the view is ready, it sets up the list and adapter,
 * fills the list from the first page cached in SPHelper, and then starts a pull refresh. onResume
 * and refreshData can also start a refresh. Pulling down loads page 1 and pulling up loads
 * currentPage + 1. requestPage runs the fetch as a background task through TaskHelper and turns
 * the response into an IResult for the PageCallback. currentPage and hasMore are written inside
 * that task and read by the pull-up handler. The search view opens SearchActivity for a result,
 * and the returned words restart paging from page 1.
 */
package extra.i.shiju.home.fragment;

import extra.i.shiju.R;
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
import extra.i.shiju.home.activity.HomeActivity$OnRefreshData;
import extra.i.shiju.home.activity.SearchActivity;
import extra.i.shiju.home.adapter.YuanQuAdapter;

import java.util.List;

public class HomeYuanQuFragment extends BaseFragmentWithDelegate implements HomeActivity$OnRefreshData {


    /**
     * Hands this fragment to the fragment component so its injected fields are filled.
     */
    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Set by the generated ViewBinder, so these view fields are null before binding and after
     * unbind.
     */
    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    private YuanQuAdapter adapter;
    @Bind(R.id.aboveView)
    AboveView aboveView;
    /**
     * True only when the server's total page count is greater than the page just loaded.
     */
    protected boolean hasMore = false;
    /**
     * Advances only after a successful, non-empty response. For example, if currentPage is 2 and a
     * pull-up request for page 3 fails, currentPage stays 2 and the next pull-up asks for page 3
     * again.
     */
    protected int currentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_yuanqu;
    }


    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        // initList must run first because it creates the adapter that loadCachedList fills;
        // reversing the two would hit a null adapter.
        initList();
        loadCachedList();
        pullToRefreshListView.doPullRefreshing(true, 100);
    }

    /**
     * Shared refresh settings for this list: they decide in onResume whether to reload, supply the
     * last-updated label, and are handed to each PageCallback.
     */
    private RefreshListener refreshPref = RefreshSprefs.yuanqu;


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return only when the shared refresh setting asks for it; otherwise the
        // current list is kept.
        if (refreshPref.needRefresh()) {
            pullToRefreshListView.doPullRefreshing(true, 100);
        }
    }

    private void initList() {
        pullToRefreshListView.setPullLoadEnabled(true);
        ListView listView = pullToRefreshListView.getRefreshableView();
        // Clearing the padding makes the list fill the refreshable view edge to edge.
        listView.setClipToPadding(true);
        listView.setPadding(0, 0, 0, 0);
        adapter = new YuanQuAdapter(getAttachedActivity());
        listView.setAdapter(adapter);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadPage(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up always asks for the page after the last one that loaded successfully.
                loadPage(currentPage + 1);
            }
        });
        pullToRefreshListView.setLastUpdatedLabel(refreshPref.getLastRefreshTime());

    }

    /**
     * Wraps each request in a PageCallback tied to this list, adapter, overlay view and refresh
     * setting. The callback is specialised per call so that it knows which page it is loading.
     */
    public void loadPage(final int page) {
        requestPage(page, new PageCallback<Good>(pullToRefreshListView,
                adapter, aboveView, refreshPref) {

            @Override
            protected boolean isAdapterEmpty() {
                // Reports the adapter as empty exactly when page 1 is loading, whatever the
                // adapter currently holds.
                return page == 1;
            }

            @Override
            protected void showEmptyView() {
                // The empty state is shown using the error view.
                super.showErrorView();
            }

        });
    }

    /**
     * Performs the fetch inside a background task registered with TaskHelper under a fixed tag
     * pair. The IResult built in doWork is what the given callback receives.
     */
    public void requestPage(final int page, PageCallback callback) {
        TaskHelper.execute("HomeYuanQuFragment", "getYuanQuInfoList", new BackgroudTask<List<Good>>() {
            @Override
            public IResult doWork() {
                // searchWords is null until a search returns, and the same words go with every
                // page request, so paging stays within the current search.
                final ReturnListObject result = HttpManager.getParks(page, searchWords);
                IResult result1 = null;
                // Success needs code 0 and a non-empty list, so a response with code 0 and zero
                // items takes the failure branch and reports load_data_failed.
                if (result != null && result.getCode() == 0 &&
                        result.getList() != null && result.getList().size() > 0) {
                    currentPage = page;
                    int total = result.getTotalPage();
                    // For example, with 5 total pages, loading page 3 sets hasMore to true and
                    // loading page 5 sets it to false.
                    if (total > currentPage) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    result1 = new IResult() {
                        @Override
                        public String getMessage() {
                            return null;
                        }

                        @Override
                        public Object getData() {
                            // A new PagedList is built on each getData call, and its end flag
                            // reads hasMore at that moment rather than when the response arrived.
                            PagedList<Good> pagedList = new PagedList<>();
                            pagedList.setList(result.getList());
                            pagedList.setEnd(!hasMore);
                            // the first page is cached so it can be shown before the next refresh
                            if (page == 1) {
                                // The cache key matches the one loadCachedList reads back.
                                SPHelper.putObject("home_yuan_qu", pagedList.getList());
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
                    // Failure result: no data, and only the error message is filled in.
                    result1 = new IResult() {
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
                            return getString(R.string.load_data_failed);
                        }

                        @Override
                        public boolean isSuccess() {
                            return false;
                        }
                    };
                }
                return result1;
            }
        }, callback);

    }

    @Override
    public void refreshData() {
        // The null check covers calls from the host activity that arrive before the views are
        // bound or after they are unbound.
        if (pullToRefreshListView != null) {
            pullToRefreshListView.doPullRefreshing(true, 100);
        }
    }

    public void loadCachedList() {
        // Reads back the first page that getData stored under the same key.
        List<Good> list = (List<Good>) SPHelper.getObjectByType("home_yuan_qu", Types.goodList);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }


    @Bind(R.id.search)
    TextView search;
    String searchWords;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 1000 is the request code that onClick uses to start SearchActivity.
            case 1000:
                // -1 is Activity.RESULT_OK. The returned words replace the search text and reload
                // the list from page 1.
                if (resultCode == -1 && data != null) {
                    searchWords = data.getStringExtra("wordsFrom");
                    search.setText(searchWords);
                    loadPage(1);
                }
                break;
        }
    }

    @OnClick(R.id.search)
    public void onClick() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        // The current search text is passed in as the "words" extra, so the search screen opens
        // with it.
        intent.putExtra("words", search.getText().toString());
        startActivityForResult(intent, 1000);
        // Passing zero for both animations turns off the transition when the search screen opens.
        getActivity().overridePendingTransition(0, 0);
    }
}
