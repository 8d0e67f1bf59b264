/*
 * Shows the user's orders page by page and handles the OrderAct callbacks: onOrderCreated opens a
 * payment screen and onOrderPaid sends a request to the server. Pages come from a background task
 * whose result goes to a PageCallback bound to the list control and adapter. Pull-down and every
 * resume request page 1, and pull-up requests currentPage + 1. currentPage and hasMore are written
 * by the task and read when the next page is asked for. A payment screen returning OK, a
 * successful server reply and the home screen's refreshData call all lead back to page 1.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import extra.i.common.http.IResult;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.TaskHelper;
import extra.i.component.helper.ToastHelper;
import extra.i.component.http.PagedList;
import extra.i.component.thread.BackgroudTask;
import extra.i.component.thread.PageCallback;
import extra.i.component.thread.SimpleTask;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.OrderListObject;
import extra.i.oldCode.model.ReturnObject;
import extra.i.shiju.account.model.OrderAct;
import extra.i.shiju.account.model.OrderInfo;
import extra.i.shiju.home.activity.HomeActivity$OnRefreshData;
import extra.i.shiju.home.adapter.MyOrdersAdapter;

import java.util.List;

public class MyOrdersActivity extends TempBaseActivity implements OrderAct, HomeActivity$OnRefreshData {
    public static final String TAG = MyOrdersActivity.class.getSimpleName();

    @Bind(R.id.my_orders_bind)
    PullToRefreshListView pullToRefreshListView;
    /**
     * A plain MyOrdersAdapter created in initView; loadOrders passes it to each PageCallback.
     */
    private MyOrdersAdapter adapter;

    protected boolean hasMore = false;
    protected int currentPage = 1;

    @Override
    public void inject(ActivityComponent builder) {
        builder.injectMyOrdersActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_orders;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle("我的订单");
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on each resume, so coming back from any screen fetches the first page
        // again.
        loadOrders(1);
    }

    private void initView() {
        setHeadBarButton(R.string.icon_fapiao, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyOrdersActivity.this, MyNoPiaoOrdersActivity.class));
            }
        });


        pullToRefreshListView.setScrollLoadEnabled(true);
        ListView mActualListView = pullToRefreshListView.getRefreshableView();
        mActualListView.setClipToPadding(true);
        mActualListView.setPadding(0, 0, 0, 0);


        adapter = new MyOrdersAdapter(this);
        mActualListView.setAdapter(adapter);

        pullToRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        loadOrders(1);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Asks for the page after the last non-empty success; a failed or empty
                        // page leaves currentPage as it was.
                        loadOrders(currentPage + 1);
                    }
                });

        // Starts a pull-down refresh during setup; onResume also asks for page 1 on its own.
        pullToRefreshListView.doPullRefreshing(true, 100L);
    }


    public void loadOrders(final int page) {
        requestOrders(page, new PageCallback<OrderInfo>(pullToRefreshListView, adapter, aboveView) {
            @Override
            protected boolean isAdapterEmpty() {
                // True only when page 1 is asked for, decided from the page number rather than
                // from the adapter's contents.
                return page == 1;
            }

            @Override
            protected void showEmptyView() {
                // An empty page is shown through the error view, the same as a failed load.
                super.showErrorView();
            }
        });
    }

    public void requestOrders(final int page, PageCallback callback) {
        TaskHelper.execute(MyOrdersActivity.TAG, "getMyOrderList", new BackgroudTask<List<OrderInfo>>() {
            @Override
            public IResult doWork() {
                final OrderListObject object = HttpManager.getOrders(page);
                // Only a code 0 reply with a non-empty list changes currentPage and hasMore; for
                // example, page 2 of 2 sets hasMore false and the PagedList end flag true.
                if (object != null && object.getCode() == 0 && object.getList() != null && object.getList().size() > 0) {

                    currentPage = page;
                    if (object.getTotalPage() > currentPage) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }

                    return new IResult() {
                        @Override
                        public boolean isSuccess() {
                            return true;
                        }

                        @Override
                        public String getMessage() {
                            return null;
                        }

                        @Override
                        public Object getData() {
                            PagedList<OrderInfo> page = new PagedList<OrderInfo>();
                            page.setList(object.getList());
                            page.setEnd(!hasMore);
                            return page;
                        }

                        @Override
                        public String getErrorMessage() {
                            return null;
                        }
                    };
                }

                return new IResult() {
                    @Override
                    public boolean isSuccess() {
                        return false;
                    }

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
                        // The failure result carries no data, only the stock feed-data error
                        // string.
                        return getString(R.string.error_message_feed_data);
                    }
                };
            }
        }, callback);
    }

    @Override
    public void refreshData() {
        // The null check covers calls that arrive before the views are bound or after unbind has
        // cleared them.
        if (pullToRefreshListView != null) {
            pullToRefreshListView.doPullRefreshing(true, 100L);
        }
    }

    @Override
    public void onOrderCreated(OrderInfo o) {
        // 打开支付窗口吧
        if (o != null && o.getId() > 0) {

            Intent i = new Intent(this, ClientSDKActivity.class);
            i.putExtra("fromOrder", true);
            // Extras are passed as strings: the id comes from getId() and the price from
            // getAmount().
            i.putExtra("orderId", o.getId() + "");
            i.putExtra("price", o.getAmount() + "");
            startActivityForResult(i, 11);
        }
    }

    @Override
    public void onOrderPaid(final OrderInfo o) {
        // Despite the name, this sends a cancel request for the order whose id comes from
        // getId().
        if (o != null && o.getId() > 0) {
            // compute runs the cancel request and onSuccess handles its ReturnObject. Code 0
            // reloads page 1; any other code shows the server's message, or the stock error string
            // when that message is empty.
            TaskHelper.execute("cancelOrder", new SimpleTask<ReturnObject>(this) {
                @Override
                public void onSuccess(ReturnObject result) {
                    if (result.getCode() == 0) {
                        loadOrders(1);
                    } else {
                        if (TextUtils.isEmpty(result.getMessage())) {
                            ToastHelper.showToast(getString(R.string.error_message_feed_data));
                        } else {
                            ToastHelper.showToast(result.getMessage());
                        }
                    }
                }

                @Override
                public ReturnObject compute() {
                    return HttpManager.cancelOrder(o.getId() + "");
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result reloads page 1 whatever the request code; other results change nothing.
        if (resultCode == RESULT_OK) {
            loadOrders(1);
        }
    }
}
