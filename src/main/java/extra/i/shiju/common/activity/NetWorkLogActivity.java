/*
 * Shows network log entries in a paged pull-to-refresh list and opens a detail screen for the
 * tapped entry. onViewState sets up the adapter and the $1 refresh listener, then triggers a pull
 * refresh. Pull-down loads page 0, and pull-up loads the page field, which each $2 callback
 * advances after it adds items. Every load goes through the injected presenter, so injection has
 * to finish before onViewState runs.
 */
package extra.i.shiju.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.db.entity.NetWorkLog;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.shiju.R;
import extra.i.shiju.common.adapter.NetWorkLogAdapter;
import extra.i.shiju.common.presenter.NetWorkLogPresenter;

import javax.inject.Inject;

public class NetWorkLogActivity extends TempBaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.abovelistview)
    PullToRefreshListView pullToRefreshListView;
    @Bind(R.id.aboveView)
    AboveView aboveView;
    private NetWorkLogAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_network;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.injectNetWorkLogActivity(this);
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle("网络日志");
        adapter = new NetWorkLogAdapter(this);
        pullToRefreshListView.setPullLoadEnabled(true);
        ListView listView = pullToRefreshListView.getRefreshableView();
        listView.setClipToPadding(true);
        // setPadding takes pixels, so this gives a fixed 30-pixel top gap. With clip-to-padding
        // on, rows are not drawn inside that gap.
        listView.setPadding(0, 30, 0, 0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        pullToRefreshListView.setOnRefreshListener(new NetWorkLogActivity$1(this));
        // Starts the first load through the refresh listener, which asks for page 0.
        pullToRefreshListView.doPullRefreshing(true, 200);
    }

    /**
     * Next page to request on pull-up. It starts at 0 and is written by NetWorkLogActivity$2.
     */
    int page;
    public void loadPage(final int page){
        presenter.loadNetWorkLogs(page, new NetWorkLogActivity$2(this, pullToRefreshListView, adapter, aboveView, page));
    }


    @Inject
    NetWorkLogPresenter presenter;

    @Override
    protected boolean isShakeEnabled() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NetWorkLog netLog = adapter.getItem(position);
        Intent viewNetLog = new Intent(this, NetWorkLogDetailActivity.class);
        // The tapped entry is handed to the detail screen under the "netLog" extra.
        viewNetLog.putExtra("netLog", netLog);
        startActivity(viewNetLog);
    }
}
