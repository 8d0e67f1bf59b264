/*
 * Shows stored error logs page by page in a pull-to-refresh list. onViewState wires an
 * ErrorLogAdapter into the list and registers a listener: pulling down reloads page 0 and pulling
 * up loads the page held in the page field. loadPage hands each request to the injected presenter
 * with a PageCallback bound to the list, adapter and aboveView. The callback moves the page field
 * forward after a page adds items, so that successive pull-ups walk through the pages.
 */
package extra.i.shiju.common.activity;

import extra.i.shiju.R;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.db.entity.ErrorLog;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.shiju.common.adapter.ErrorLogAdapter;
import extra.i.shiju.common.presenter.ErrorLogPresenter;

import javax.inject.Inject;

public class ErrorLogActivity extends TempBaseActivity {

    @Bind(R.id.aboveView)
    AboveView aboveView;
    private ErrorLogAdapter adapter;
    @Inject
    ErrorLogPresenter presenter;
    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    /**
     * The next page a pull-up asks for. It starts at 0 and is rewritten only by onItemsAdded.
     */
    int page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_log;
    }

    @Override
    public void inject(ActivityComponent cmp) {
        cmp.injectErrorLogActivity(this);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
    	setTitle("错误日志");
		pullToRefreshListView.setScrollLoadEnabled(true);
		ListView listView = (ListView) pullToRefreshListView.getRefreshableView();
		adapter = new ErrorLogAdapter(this);
		listView.setAdapter(adapter);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			    loadPage(0);
			}

            @Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadPage(page);
			}
		});
		// Starts a refresh only after the adapter and the refresh listener are both in place.
		pullToRefreshListView.doPullRefreshing(true, 200L);
    }

    @Override
    protected boolean isShakeEnabled() {
        return false;
    }


    public void loadPage(final int page) {
        presenter.loadErrorLogs(page, new PageCallback<ErrorLog>(pullToRefreshListView, adapter, aboveView) {
            @Override
            protected boolean isAdapterEmpty() {
                // The adapter counts as empty only for a page-0 load, so the callback's empty-list
                // case applies to a fresh first page and never to later pages.
                return page == 0;
            }

            @Override
            protected void onItemsAdded(int size){
                // For example, loadPage(2) sets page to 3, so the next pull-up asks for page 3. A
                // pull-down reload of page 0 resets page to 1.
                ErrorLogActivity.this.page = page + 1;
            }
        });

    }

}
