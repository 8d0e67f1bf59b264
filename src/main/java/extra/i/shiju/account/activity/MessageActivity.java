/*
 * Shows a pull-to-refresh list of the user's messages and opens a detail screen for the tapped
 * one. onViewState sets up the adapter, the click handler and the refresh listener, and onResume
 * then requests a refresh each time the screen comes back. Both refresh directions go through
 * loadPage, which passes an offset and a PageCallback wrapping the list, adapter and overlay view
 * to the injected presenter. Pressing back reopens the home screen when it is not already running.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.ActivityHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.shiju.R;
import extra.i.shiju.account.adapter.MessageAdapter;
import extra.i.shiju.account.model.Message;
import extra.i.shiju.account.presenter.MessageListPresenter;
import extra.i.shiju.home.activity.HomeActivity;

import javax.inject.Inject;

public class MessageActivity extends TempBaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.listView2) PullToRefreshListView pullToRefreshListView;
    @Bind(R.id.a_v) AboveView aboveView;
    /**
     * Created in setupListView and read by the pull-up handler and the item click handler, so it
     * is null until onViewState has run.
     */
    MessageAdapter adapter;
    @Inject MessageListPresenter presenter;

    @Override
    public void inject(ActivityComponent component) {
        component.injectMessageActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_messages;
    }

    @Override
    public void beforeViewBind(View contentView) {
    }

    @Override
    public void onViewState(Bundle bundle) {
        setTitle(getString(R.string.title_activity_message));
        setupRightAction();
        setupListView();
    }

    /**
     * The header button is added only for a logged-in user; otherwise the header gets no right
     * action.
     */
    private void setupRightAction() {
        if (UserHelper.isLoggedIn()) {
            setHeadBarButton(R.string.action_clear_all, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.checkVersion();
                }
            });
        }
    }

    /**
     * Starts again from offset 0, the same request a pull-down makes.
     */
    public void reload() {
        loadPage(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        pullToRefreshListView.doPullRefreshing(true, 200L);
    }

    private void setupListView() {
        adapter = new MessageAdapter(this);
        pullToRefreshListView.setScrollLoadEnabled(true);
        ListView listView = pullToRefreshListView.getRefreshableView();
        listView.setClipToPadding(true);
        // setPadding takes pixels, so this 30 px top gap differs in size across screen densities.
        listView.setPadding(0, 30, 0, 0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadPage(0);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The adapter's item count is passed as the page, so the value is an item offset
                // rather than a page index: with 20 messages loaded, the next request starts at
                // 20.
                loadPage(adapter.getCount());
            }
        });
    }

    /**
     * page is the offset of the first item to fetch; 0 means a fresh load from the top.
     */
    public void loadPage(final int page) {
        final PageCallback<Message> callback = new PageCallback<Message>(pullToRefreshListView, adapter, aboveView) {
            @Override
            protected boolean isAdapterEmpty() {
                // Reports an empty adapter only for offset 0, whatever the adapter actually holds.
                return page == 0;
            }

            @Override
            protected void showEmptyView() {
                // 不显示空白页面，改为显示错误页面
                super.showErrorView();
            }
        };
        presenter.loadPage(page, callback);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 先将列表项设置为已读
        Message msg = adapter.getItem(position);
        // Only a read status of exactly "n" triggers markRead; calling equals on the literal also
        // copes with a null status, which is skipped.
        if ("n".equals(msg.getReadStatus())) {
            markRead(msg);
        }
        // 打开消息
        openDetail(msg);
    }

    /** 打开消息 */
    private void openDetail(Message msg) {
        Intent it = new Intent();
        // The Message goes into the intent as an extra, so the detail screen gets a copy of it and
        // not this instance.
        it.putExtra("msg", msg);
        it.setClass(this, MessageDetailActivity.class);
        startActivity(it);
    }

    private void markRead(Message msg) {
        presenter.deleteMessage(msg.getId());
    }

    @Override
    public void onBackPressed() {
        // When the home screen isn't running it is started before this activity finishes, so back
        // leads to home.
        if (!ActivityHelper.isHomeActivityRunning()) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        super.onBackPressed();
    }
}
