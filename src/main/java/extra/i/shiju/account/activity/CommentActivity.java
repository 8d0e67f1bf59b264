/*
 * Shows a paged list of comments for the id given in the launching intent. It uses a
 * pull-to-refresh list that loads page 1 on pull-down and the next page on pull-up. loadComments
 * wraps a PageCallback around requestComments. That method's background task fetches one page,
 * updates currentPage and hasMore, and returns either a failure result or a PagedList for the
 * callback to apply. Page 1 is requested again on each resume, and refreshData starts the list's
 * pull refresh again.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import extra.i.common.http.IResult;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.TaskHelper;
import extra.i.component.http.PagedList;
import extra.i.component.thread.BackgroudTask;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.oldCode.Constants;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.model.ReturnListObject;
import extra.i.shiju.home.activity.HomeActivity$OnRefreshData;
import extra.i.shiju.home.adapter.AllCommentAdapter;

import java.util.List;

/**
 * 读者评论
 */
public class CommentActivity extends TempBaseActivity implements HomeActivity$OnRefreshData {
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullToRefreshListView;
    private AllCommentAdapter adapter;
    public static final String TAG = CommentActivity.class.getSimpleName();

    /**
     * Read from Constants.nidKey. It is 0 when the extra is absent and is still sent to the
     * server.
     */
    long targetId;
    //当前已经获取的页数
    protected int currentPage = 1;
    //是否还有更多数据
    protected boolean hasMore = false;

    @Override
    public void inject(ActivityComponent component) {
        component.injectCommentActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle("读者评论");
        initListView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume requests page 1 again.
        loadComments(1);
    }

    private void initListView() {
        targetId = getIntent().getLongExtra(Constants.nidKey, 0);
        pullToRefreshListView.setScrollLoadEnabled(true);
        ListView listView = pullToRefreshListView.getRefreshableView();
        listView.setClipToPadding(true);
        listView.setPadding(0, 0, 0, 0);
        adapter = new AllCommentAdapter(this);
        listView.setAdapter(adapter);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadComments(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // currentPage moves forward only when a page comes back with data, so a failed
                // pull-up asks for the same next page again. For example, after pages 1 and 2 have
                // loaded, currentPage is 2 and a pull-up asks for 3.
                loadComments(currentPage + 1);
            }
        });
        pullToRefreshListView.doPullRefreshing(true, 100L);
    }

    public void loadComments(final int page) {
        requestComments(page, new PageCallback<Good>(pullToRefreshListView, adapter, aboveView) {
            @Override
            protected boolean isAdapterEmpty() {
                // The adapter counts as empty exactly when page 1 is being loaded, whatever rows
                // it holds.
                return page == 1;
            }

            @Override
            protected void showEmptyView() {
                // The empty state is shown with the error view rather than a separate empty view.
                super.showErrorView();
            }
        });
    }

    public void requestComments(final int page, final PageCallback pageCallback) {
        TaskHelper.execute(TAG, "comment", new BackgroudTask<List<Good>>() {
            @Override
            public IResult doWork() {
                final ReturnListObject listObject = HttpManager.getSubjectComments(targetId, page);
                IResult result = null;
                // A null response, a non-zero code, or a missing or empty list all become the same
                // failure carrying the network warning, so a target with no comments looks like a
                // network error.
                if (listObject == null || listObject.getCode() != 0 || listObject.getList() == null || listObject.getList().size() <= 0)
                    result = new IResult() {
                        @Override
                        public boolean isSuccess() {
                            return false;
                        }

                        @Override
                        public Object getData() {
                            return null;
                        }

                        @Override
                        public String getErrorMessage() {
                            return getString(R.string.network_unavaible_warning);
                        }

                        @Override
                        public String getMessage() {
                            return null;
                        }
                    };
                else {
                    // These fields are written inside doWork, so they change before the callback
                    // sees the result. With getTotalPage 3, page 2 sets hasMore true and page 3
                    // sets it false.
                    currentPage = page;
                    if (listObject.getTotalPage() > currentPage) hasMore = true;
                    else hasMore = false;
                    result = new IResult() {

                        @Override
                        public boolean isSuccess() {
                            return true;
                        }

                        @Override
                        public Object getData() {
                            // A new PagedList is built on each getData call, and its end flag
                            // reads hasMore at that moment, not at fetch time.
                            final PagedList pagedList = new PagedList();
                            pagedList.setList(listObject.getList());
                            pagedList.setEnd(!hasMore);
                            return pagedList;
                        }

                        @Override
                        public String getErrorMessage() {
                            return null;
                        }

                        @Override
                        public String getMessage() {
                            return null;
                        }

                    };
                }
                return result;
            }
        }, pageCallback);
    }

    @Override
    public void refreshData() {
        // The field is null before binding and after unbind, so a refresh request at those times
        // is ignored.
        if(pullToRefreshListView != null) {
            pullToRefreshListView.doPullRefreshing(true, 100L);
        }
    }
}
