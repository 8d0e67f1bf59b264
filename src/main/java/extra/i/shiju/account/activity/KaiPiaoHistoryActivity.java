/*
 * Shows a paged, pull-to-refresh list of invoice records. Pulling down and resuming the screen
 * request page 1, while pulling up requests the page after the last one that loaded data. Each
 * request runs through TaskHelper as a background task that fetches one page via HttpManager. The
 * task stores the loaded page number and whether more pages remain in fields, and wraps the
 * outcome in an IResult that the PageCallback uses to update the adapter and the list.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import java.util.List;

import extra.i.common.http.IResult;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.TaskHelper;
import extra.i.component.http.PagedList;
import extra.i.component.thread.BackgroudTask;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.OrderListObject;
import extra.i.shiju.account.model.OrderInfo;
import extra.i.shiju.home.adapter.FaPiaoHistoryAdapter;

public class KaiPiaoHistoryActivity extends TempBaseActivity
{

    public static final String TAG = KaiPiaoHistoryActivity.class.getSimpleName();
    @Bind(R.id.pull_to_refresh_listview)
    PullToRefreshListView pullToRefreshListView;
    /**
     * Shared with each PageCallback, which fills it from the loaded pages.
     */
    private FaPiaoHistoryAdapter adapter;

    /**
     * True when the server reports more pages than the last one loaded; set on the worker thread
     * and read when the success result builds its PagedList.
     */
    protected boolean isNextToLoad = false;
    /**
     * Last page that returned data, starting at 1. Only a successful, non-empty response changes
     * it, so after a failure a pull-up asks for the same next page again.
     */
    protected int currentPage = 1;


    @Override
    public void inject(ActivityComponent activityComponent)
    {
        activityComponent.injectKaiPiaoHistoryActivity(this);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_faputaitou;
    }

    @Override
    public void onViewState(Bundle savedInstanceState)
    {
        setTitle("发票记录");
        initListView();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads from page 1 each time the activity resumes, so the list restarts from the first
        // page whenever it becomes visible.
        loadPage(1);
    }

    private void initListView()
    {
        pullToRefreshListView.setScrollLoadEnabled(true);
        ListView listview = (ListView) pullToRefreshListView.getRefreshableView();
        listview.setClipToPadding(true);
        listview.setPadding(0, 0, 0, 0);

        adapter = new FaPiaoHistoryAdapter(this);
        listview.setAdapter(adapter);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                loadPage(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Uses the field, not a parameter, so the next page follows the last page that
                // loaded data.
                loadPage(currentPage + 1);
            }

        });

        // Triggers a pull refresh from code right after setup, with 100L passed as its delay.
        pullToRefreshListView.doPullRefreshing(true, 100L);

    }

    // 页面显示
    public void loadPage(final int currentPage)
    {
        requestOrders(currentPage, new PageCallback<OrderInfo>(pullToRefreshListView, adapter, aboveView)
        {
            @Override
            protected boolean isAdapterEmpty()
            {
                // Here currentPage is the requested page, not the field, so only a page-1 request
                // counts as an empty adapter.
                return currentPage == 1;
            }

            @Override
            protected void showEmptyView()
            {
                // An empty result is shown with the callback's error view rather than a separate
                // empty view.
                super.showErrorView();
            }

        });

    }

    public void requestOrders(final int currentPage, PageCallback pageCallback)
    {
        TaskHelper.execute("KaiPiaoHistoryActivity", "getMyKaiPiaoList", new BackgroudTask<List<OrderInfo>>()
        {
            @Override
            public IResult doWork()
            {
                // Runs on the background thread; currentPage here is the requested page number.
                final OrderListObject orderListObject = HttpManager.getInvoices(currentPage);
                // A null response, a non-zero code, or a null or empty list all fall through to
                // the failure result below.
                if ((orderListObject != null) && orderListObject.getCode() == 0
                        && (orderListObject.getList() != null
                                && orderListObject.getList().size() > 0))
                {
                    // paging state is updated on the worker thread, before the result is handed over
                    KaiPiaoHistoryActivity.this.currentPage = currentPage;
                    // Example: with 3 total pages, loading page 2 sets isNextToLoad to true and
                    // the list is not ended; loading page 3 sets it to false and marks the end.
                    if (orderListObject.getTotalPage() > KaiPiaoHistoryActivity.this.currentPage)
                    {
                        isNextToLoad = true;
                    }
                    else
                    {
                        isNextToLoad = false;
                    }
                    return new IResult()
                    {
                        @Override
                        public boolean isSuccess()
                        {
                            return true;
                        }

                        @Override
                        public String getMessage()
                        {
                            return null;
                        }

                        @Override
                        public String getErrorMessage()
                        {
                            return null;
                        }

                        @Override
                        public Object getData()
                        {
                            PagedList<OrderInfo> result = new PagedList<OrderInfo>();
                            result.setList(orderListObject.getList());
                            // Reads the shared field when getData is called, so the end flag
                            // reflects the last value computed on the worker thread.
                            result.setEnd(!isNextToLoad);
                            return result;
                        }

                    };
                }
                return new IResult()
                {
                    @Override
                    public boolean isSuccess()
                    {
                        return false;
                    }

                    @Override
                    public String getMessage()
                    {
                        return null;
                    }

                    @Override
                    public String getErrorMessage()
                    {
                        // The message comes from a string resource, looked up only when the
                        // callback asks for it.
                        return getString(R.string.account_kaipiao_loaderror);
                    }

                    @Override
                    public Object getData()
                    {
                        return null;
                    }

                };

            }

        }, pageCallback);
    }

}
