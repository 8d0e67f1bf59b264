/*
 * Lists the user's orders that have no invoice yet, lets the user tick orders while showing the
 * ticked total, and sends the ticked order ids to the invoicing screen. Pages come from a
 * background task whose result feeds a PageCallback tied to the list control and adapter;
 * pull-down asks for page 1 and pull-up asks for currentPage + 1. Each OrderInfo's paid flag holds
 * its tick. selectedTotal, the adapter's items and selectedOrders are shared by the tick handlers,
 * goToInvoice and onActivityResult. When the invoicing screen returns OK, the invoiced orders drop
 * out and page 1 is fetched again.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import extra.i.common.http.IResult;
import extra.i.common.util.DecimalUtil;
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
import extra.i.shiju.home.adapter.MyNoPiaoOrdersAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyNoPiaoOrdersActivity extends TempBaseActivity {
    public static final String TAG = MyNoPiaoOrdersActivity.class.getSimpleName();

    @Bind(R.id.my_orders_bind)
    PullToRefreshListView pullToRefreshListView;
    /**
     * Subclassed in initView so tick taps come back to onOrderChecked; its item list is what
     * select-all, goToInvoice and onActivityResult walk.
     */
    MyNoPiaoOrdersAdapter adapter;

    /**
     * Written by the background task on each successful page: currentPage becomes the page just
     * fetched, and hasMore says whether the server reports more pages.
     */
    protected boolean hasMore = false;
    protected int currentPage = 1;

    @Bind(R.id.select_all)
    CheckBox selectAll;
    @Bind(R.id.go_to_pay)
    Button payBtn;
    @Bind(R.id.total)
    TextView totalTv;

    /**
     * Running sum of getAmount() over ticked orders; it is kept by add and subtract on each
     * toggle, so it only stays right if every toggle goes through onOrderChecked or the select-all
     * branch.
     */
    long selectedTotal = 0;
    /**
     * Orders sent by the last goToInvoice; onActivityResult removes exactly these from the adapter
     * when invoicing returns OK.
     */
    private List<OrderInfo> selectedOrders = new ArrayList<>();

    @Override
    public void inject(ActivityComponent builder) {
        builder.injectMyNoPiaoOrdersActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_piao_orders;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle("发票");
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        setHeadBarButton(R.string.icon_piao_history, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyNoPiaoOrdersActivity.this, KaiPiaoHistoryActivity.class));
            }
        });


        pullToRefreshListView.setScrollLoadEnabled(true);
        ListView mActualListView = pullToRefreshListView.getRefreshableView();
        mActualListView.setClipToPadding(true);
        mActualListView.setPadding(0, 0, 0, 0);


        // Each tap flips the order's paid flag and moves its amount into or out of selectedTotal;
        // for example, ticking orders of 30 and 20 gives 50, and then unticking the 30 leaves 20.
        adapter = new MyNoPiaoOrdersAdapter(this) {
            @Override
            public void onOrderChecked(OrderInfo orderInfo) {
                if (orderInfo.isPaid()){
                    selectedTotal = selectedTotal - orderInfo.getAmount();
                    orderInfo.setPaid(false);
                } else {
                    selectedTotal = selectedTotal + orderInfo.getAmount();
                    orderInfo.setPaid(true);
                }
                // The total is multiplied by 1000 before formatCents formats it, here and
                // everywhere else the label is set.
                totalTv.setText(DecimalUtil.formatCents(selectedTotal * 1000));
                adapter.notifyDataSetChanged();
            }
        };
        mActualListView.setAdapter(adapter);

        // Pull-up asks for the page after the last one that loaded. currentPage moves only on a
        // non-empty success, so a failed or empty page is asked for again on the next pull.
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
                        loadOrders(currentPage + 1);
                    }
                });

        // Starts the first load by driving the control's pull-down refresh; onResume loads nothing
        // here, so pages arrive only through this call and later pulls.
        pullToRefreshListView.doPullRefreshing(true, 100L);
    }


    public void loadOrders(final int page) {
        requestOrders(page, new PageCallback<OrderInfo>(pullToRefreshListView, adapter, aboveView) {
            @Override
            protected boolean isAdapterEmpty() {
                return page == 1;
            }

            @Override
            protected void showEmptyView() {
                super.showErrorView();
            }
        });
    }

    public void requestOrders(final int page, PageCallback callback) {
        TaskHelper.execute(MyNoPiaoOrdersActivity.TAG, "myuninvoicedorders", new BackgroudTask<List<OrderInfo>>() {
            @Override
            public IResult doWork() {
                // Runs on the background thread. Success needs code 0 and a non-null, non-empty
                // list; anything else, including an empty later page, goes to the failure result.
                final OrderListObject object = HttpManager.getUninvoicedOrders(page);
                if (object != null && object.getCode() == 0 && object.getList() != null && object.getList().size() > 0){
                    currentPage = page;
                    // With 3 total pages, page 2 sets hasMore true and page 3 sets it false, which
                    // getData turns into end = true.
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
                            // Built when getData is called, from the captured response and the
                            // hasMore value at that moment.
                            PagedList<OrderInfo> page = new PagedList<>();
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

                // The failure result carries no data, only the stock feed-data error string as its
                // error message.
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
                        return getString(R.string.error_message_feed_data);
                    }
                };
            }
        }, callback);
    }


    @OnClick({R.id.select_all, R.id.go_to_pay})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.select_all:
                // 选取全部俺
                selectedTotal = 0;
                List<OrderInfo> list = adapter.getItems();
                if (selectAll.isSelected()){
                    // 取消全部选中
                    selectAll.setSelected(false);
                    // Unticking all leaves selectedTotal at 0 and clears each order's paid flag; a
                    // null list and null items are skipped.
                    if (list != null){
                        for (OrderInfo o : list ) {
                            if (o != null){
                                o.setPaid(false);
                            }
                        }
                    }
                } else {
                    // 全部选中
                    selectAll.setSelected(true);
                    if (list != null){
                        for (OrderInfo o : list ) {
                            if (o != null){
                                // Summing only here keeps selectedTotal equal to the amounts of
                                // all non-null items; for example, orders of 10, 25 and 5 give 40.
                                selectedTotal += o.getAmount();
                                o.setPaid(true);
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                totalTv.setText(DecimalUtil.formatCents(selectedTotal * 1000));
                break;
            case R.id.go_to_pay:
                // 开发票
                goToInvoice();
                break;
            default:
                break;
        }
    }


    private void goToInvoice() {
        // Cleared first so that selectedOrders holds only the orders ticked at this tap.
        selectedOrders.clear();
        StringBuffer sIds = new StringBuffer();
        StringBuffer price = new StringBuffer();
        List<OrderInfo> list = adapter.getItems();
        if (list != null) {
            for (OrderInfo o : list) {
                if (o != null && o.isPaid()) {
                    selectedOrders.add(o);
                    // Both strings take the same value, getId(), each followed by a comma,
                    // so "5,7," for two ticked orders.
                    price.append(o.getId());
                    price.append(",");
                    sIds.append(o.getId());
                    sIds.append(",");
                }
            }
        }

        // With nothing ticked the id string is empty and no screen opens. Otherwise the invoicing
        // screen starts with request code 11, though onActivityResult acts on resultCode alone.
        if (!TextUtils.isEmpty(sIds.toString())) {
            Intent i = new Intent(this, KaiPiaoActivity.class);
            i.putExtra("orderIds", sIds.toString());
            startActivityForResult(i, 11);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result leaves the list and the ticks as they were. After an invoice the
        // invoiced orders leave the list and the total starts again from 0.
        if (resultCode == RESULT_OK) {
            // removeAll matches items by OrderInfo.equals, and the loadOrders(1) call below then
            // asks for page 1 again.
            adapter.getItems().removeAll(selectedOrders);
            adapter.notifyDataSetChanged();
            selectedTotal = 0;
            totalTv.setText(DecimalUtil.formatCents(selectedTotal * 1000));
            loadOrders(1);
        }
    }
}
