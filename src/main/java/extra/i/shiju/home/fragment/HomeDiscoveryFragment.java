/*
 * Shows a pull-to-refresh list of Discovery items and hands loading to an injected
 * HomeDiscoveryPresenter, which reports back through a PageCallback tied to the list, adapter and
 * aboveView. The page argument is 0 on pull down and the adapter's current item count on pull up.
 * showDiscoveries passes a list to the adapter and redraws it. Loads start on view setup, on pull,
 * on refreshData, and on resume at most once per five minutes.
 */
package extra.i.shiju.home.fragment;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import extra.i.component.base.BaseFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.shiju.R;
import extra.i.shiju.home.activity.HomeActivity$OnRefreshData;
import extra.i.shiju.home.adapter.DiscoveryAdapter;
import extra.i.shiju.home.model.Discovery;
import extra.i.shiju.home.presenter.HomeDiscoveryPresenter;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class HomeDiscoveryFragment extends BaseFragmentWithDelegate implements HomeActivity$OnRefreshData {

    @Inject
    HomeDiscoveryPresenter presenter;

    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullToRefreshListView;

    @Bind(R.id.above)
    AboveView aboveView;

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_discovery;
    }

    DiscoveryAdapter adapter;

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        initList();
    }

    /**
     * Time in milliseconds of the last load started from onResume; 0 means none has been started
     * yet.
     */
    private long lastLoadTime = 0;

    @Override
    public void onResume() {
        super.onResume();
        long currentTime = new Date().getTime();
        // reload at most every five minutes
        if (lastLoadTime == 0 || (currentTime - lastLoadTime) > 5 * 60 * 1000) {
            lastLoadTime = currentTime;
            loadPage(0);
        }
    }

    private void initList() {
        pullToRefreshListView.setPullLoadEnabled(true);

        ListView listView = pullToRefreshListView.getRefreshableView();
        listView.setClipToPadding(true);
        listView.setPadding(0, 30, 0, 0);

        adapter = new DiscoveryAdapter(getAttachedActivity());
        listView.setAdapter(adapter);

        pullToRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        loadPage(0);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // The value passed is the number of items already in the adapter, for
                        // example 20, not a page index.
                        loadPage(adapter.getCount());
                    }
                });

        pullToRefreshListView.doPullRefreshing(true, 100);

    }

    public void loadPage(final int page) {
        presenter.loadPage(page, new PageCallback<Discovery>(pullToRefreshListView, adapter, aboveView) {

            // True only for the pull-down load at 0; the empty case shows the error view.
            @Override
            protected boolean isAdapterEmpty() {
                return page == 0;
            }

            @Override
            protected void showEmptyView() {
                super.showErrorView();
            }
        });
    }

    public void showDiscoveries(List<Discovery> list) {
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData() {
        // The views are bound only after view creation, so this check skips refreshes requested
        // before that.
        if (pullToRefreshListView != null) {
            pullToRefreshListView.doPullRefreshing(true, 100);
        }
    }
}
