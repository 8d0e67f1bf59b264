/*
 * Shows runtime logs in a paged pull-to-refresh list. onViewState sets the adapter and the refresh
 * listener, then triggers a pull refresh, which reaches loadLogs through that listener. loadLogs
 * asks the injected presenter for one page. It passes a callback that fills the adapter and
 * advances page, so page holds the next page to request.
 */
package extra.i.shiju.common.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.shiju.R;
import extra.i.shiju.common.adapter.RuntimeLogAdapter;
import extra.i.shiju.common.presenter.RuntimeLogPresenter;

import javax.inject.Inject;

public class RuntimeLogActivity extends TempBaseActivity {
    @Bind(R.id.pull_refresh_list_view)
    PullToRefreshListView pullToRefreshListView;
    @Bind(R.id.above_view)
    AboveView aboveView;
    @Inject
    RuntimeLogPresenter presenter;

    private RuntimeLogAdapter adapter;

    /**
     * Next page to request, starting at the int default of 0. It is package-private so
     * RuntimeLogActivity$1 can read it and RuntimeLogActivity$2 can write it.
     */
    int page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_runtime_log;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.injectRuntimeLogActivity(this);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle("调试日志");

        pullToRefreshListView.setScrollLoadEnabled(true);
        ListView listView = (ListView) pullToRefreshListView.getRefreshableView();
        adapter = new RuntimeLogAdapter(this);
        listView.setAdapter(adapter);

        pullToRefreshListView.setOnRefreshListener(new RuntimeLogActivity$1(this));

        // Starts the first load without any user action.
        pullToRefreshListView.doPullRefreshing(true, 200);
    }

    public void loadLogs(final int page) {
        presenter.loadRuntimeLogs(page, new RuntimeLogActivity$2(this, pullToRefreshListView, adapter, aboveView, page));
    }

    @Override
    protected boolean useEventBus(){
        return false;
    }
}
