/*
 * Shows the user's uploads in a paged pull-to-refresh list, together with a total profit and a
 * withdrawable amount, and lets the user start a withdrawal. initViews adds a head-bar button for
 * the withdrawal orders screen, wires the list and its refresh listener, and starts a pull
 * refresh. Each page load runs an uploads task with a page callback through TaskHelper, and that
 * task updates currentPage, hasMore and the total text. loadBalance runs on its own, once at setup
 * and again after a withdrawal returns RESULT_OK, and it fills the amount that onClick passes on.
 */
package extra.i.shiju.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.TaskHelper;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.shiju.R;
import extra.i.shiju.home.activity.HomeActivity$OnRefreshData;
import extra.i.shiju.home.adapter.MyUploadsAdapter;

public class MyUploadsActivity extends TempBaseActivity implements HomeActivity$OnRefreshData {

    public static final String TAG = MyUploadsActivity.class.getSimpleName();

    private MyUploadsAdapter adapter;

    /**
     * Set by the uploads task after each non-empty page; when it is false, the delivered page is
     * marked as the last.
     */
    protected boolean hasMore = false;
    /**
     * The last page that came back with rows; a pull-up loads currentPage + 1.
     */
    protected int currentPage = 1;


    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullToRefreshListView;
    @Bind(R.id.balance_total)
    TextView totalTv;
    @Bind(R.id.cash_get)
    TextView cashGetTv;
    @Bind(R.id.get_cash_btn)
    Button getCashBtn;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectMyUploadsActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_uploads;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle("我的上传");
        initViews();
        // The balance is fetched once here, apart from the list paging.
        loadBalance();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initViews() {
        setHeadBarButton(R.string.tixian_orders, new MyUploadsActivity$1(this));
        pullToRefreshListView.setScrollLoadEnabled(true);
        ListView lv = (ListView) pullToRefreshListView.getRefreshableView();
        lv.setClipToPadding(true);
        lv.setPadding(0, 0, 0, 0);
        adapter = new MyUploadsAdapter(this);
        lv.setAdapter(adapter);
        pullToRefreshListView.setOnRefreshListener(new MyUploadsActivity$2(this));
        pullToRefreshListView.doPullRefreshing(true, 100L);
    }

    public void loadData(int count) {
        // A new callback is built for each request so it knows which page number it belongs to.
        requestPage(count, new MyUploadsActivity$3(this, pullToRefreshListView, adapter, aboveView, count));
    }

    public void requestPage(final int page, PageCallback callback) {
        TaskHelper.execute("MyUploadsActivity", "getMyUpload", new MyUploadsActivity$4(this, page), callback);
    }

    @Override
    public void refreshData() {
        // The null check covers calls made before binding or after unbind has cleared the field.
        if (pullToRefreshListView != null) {
            pullToRefreshListView.doPullRefreshing(true, 100L);
        }
    }

    private void loadBalance() {
        TaskHelper.execute("myWallet", new MyUploadsActivity$5(this, this));
    }

    @OnClick(R.id.get_cash_btn)
    public void onClick() {
        String currentCash = cashGetTv.getText().toString();
        // Only a non-empty amount other than the exact string "0" opens the withdrawal screen;
        // "0.00", for example, still passes because the check compares text, not numbers.
        if (!TextUtils.isEmpty(currentCash) && !"0".equals(currentCash)) {
            Intent intent = new Intent(this, TiXianActivity.class);
            intent.putExtra("amount", currentCash);
            // Request code 11 ties this launch to the check in onActivityResult.
            startActivityForResult(intent, 11);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or a result other than RESULT_OK leaves the balance as shown; on
        // success the wallet is fetched again so the amount is refreshed.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            loadBalance();
        }
    }
}
