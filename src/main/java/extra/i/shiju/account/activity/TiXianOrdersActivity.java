/*
 * Withdrawal history screen built on a pull-to-refresh list. Every load goes through loadOrders,
 * which pairs a new TiXianOrdersActivity$2 callback with a TiXianOrdersActivity$3 fetch for the
 * requested page. That fetch writes page and hasMore back into this activity, and the refresh
 * listener reads page to ask for the next one. The home screen can request a reload through
 * refreshData.
 */
package extra.i.shiju.account.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.TaskHelper;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.shiju.R;
import extra.i.shiju.home.activity.HomeActivity$OnRefreshData;
import extra.i.shiju.home.adapter.MyTiXianOrdersAdapter;

/**
 * 提现记录页
 * 
 */
public class TiXianOrdersActivity extends TempBaseActivity implements
		HomeActivity$OnRefreshData {
	public final static String TAG = TiXianOrdersActivity.class.getSimpleName();
	@Bind(R.id.pull_to_refresh_listview)
	PullToRefreshListView pullToRefreshListView;

	private MyTiXianOrdersAdapter adapter;
	protected boolean hasMore = false;// 服务器是否还有更多页
	protected int page = 1;// 当前页数

	@Override
	public void inject(ActivityComponent activityComponent) {
		activityComponent.injectTiXianOrdersActivity(this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_tixian_orders;
	}

	@Override
	public void onViewState(Bundle savedInstanceState) {
		setTitle("提现订单");
		initList();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every return to this screen requests page 1 again.
		loadOrders(1);
	}

	private void initList() {
		pullToRefreshListView
				.setScrollLoadEnabled(true);

		ListView lv = pullToRefreshListView.getRefreshableView();
		lv.setClipToPadding(true);
		lv.setPadding(0, 0, 0, 0);
		adapter = new MyTiXianOrdersAdapter(this);
		lv.setAdapter(adapter);
		// Pull-down and pull-up events are routed into loadOrders by TiXianOrdersActivity$1.
		pullToRefreshListView
				.setOnRefreshListener(new TiXianOrdersActivity$1(this));
		// Starts a pull-down refresh as soon as the list is set up.
		pullToRefreshListView.doPullRefreshing(
				true, 100);
	}

	/**
	 * 获取用户的提现订单列表
	 * 
	 */
	public void loadOrders(final int page) {
		// Each request gets its own callback carrying that page number, which the callback uses to
		// decide whether the adapter counts as empty.
		loadPage(page, new TiXianOrdersActivity$2(this, pullToRefreshListView,
				adapter, aboveView, page));
	}
	public void loadPage(final int page, PageCallback callback) {
		// The fetch is registered under this activity's TAG with the name getMyTiXian and reports
		// to the given callback.
		TaskHelper.execute(TAG, "getMyTiXian",
				new TiXianOrdersActivity$3(this, page), callback);
	}

	@Override
	public void refreshData() {
		// Guards calls that arrive before the list field is bound or after unbind has cleared it.
		if (pullToRefreshListView != null) {
			pullToRefreshListView.doPullRefreshing(
					true, 100);
		}
	}
}
