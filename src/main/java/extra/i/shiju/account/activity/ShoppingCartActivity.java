/*
 * Shopping cart screen that lists the user's cart goods page by page, keeps a running total of the
 * selected goods, and deletes or checks out the selection. Loads go through loadPage, which runs a
 * LoadCartTask with a GoodsPageCallback; the task sets currentPage and hasMore here while it
 * builds its result. Selection state lives on each Good, and totalPrice is kept by
 * GoodSelectionAdapter and onClick. Checkout starts ClientSDKActivity with request code 11, and a
 * successful result removes the checked-out goods and reloads page 1.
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

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.TaskHelper;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.oldCode.model.Good;
import extra.i.shiju.home.activity.HomeActivity$OnRefreshData;
import extra.i.shiju.home.adapter.ShoppingCartAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends TempBaseActivity implements HomeActivity$OnRefreshData {
    public static final String TAG = ShoppingCartActivity.class.getSimpleName();
    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    @Bind(R.id.select_all)
    CheckBox selectAll;

    @Bind(R.id.go_to_pay)
    Button payBtn;

    @Bind(R.id.total)
    TextView totalTv;
    /**
     * Written by LoadCartTask: true when the server reports pages beyond currentPage.
     */
    boolean hasMore = false;
    /**
     * The last page that loaded with goods; CartRefreshListener asks for currentPage + 1 on
     * pull-up.
     */
    int currentPage = 1;
    /**
     * Sum of the selected goods' prices, shown as plain digits in totalTv.
     */
    int totalPrice = 0;

    ShoppingCartAdapter goodsAdapter;

    /**
     * Goods sent to checkout, kept so that onActivityResult can remove them once payment returns
     * RESULT_OK.
     */
    private List<Good> checkoutGoods = new ArrayList<>();


    /**
     * Goods marked for deletion. deleteSelected replaces this list on each call, and
     * RemoveFromCartTask reads it on success.
     */
    List<Good> selectedGoods = new ArrayList<>();

    @Override
    public void inject(ActivityComponent component) {
        component.injectShoppingCartActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void onViewState(Bundle savedInstance) {
        setTitle("购物车");
        initViews();
    }

    private void initViews() {

        // The head bar button deletes the selected goods.
        setHeadBarButton(R.string.cart_delete, new DeleteSelectedClickListener(this));

        pullToRefreshListView.setScrollLoadEnabled(true);
        ListView actualListView = pullToRefreshListView.getRefreshableView();
        actualListView.setClipToPadding(true);
        actualListView.setPadding(0, 0, 0, 0);
        // The adapter gets this activity so that selection changes can update totalPrice and
        // totalTv.
        this.goodsAdapter = new GoodSelectionAdapter(this, this);
        actualListView.setAdapter(goodsAdapter);
        pullToRefreshListView.setOnRefreshListener(new CartRefreshListener(this));
        // Starts a refresh as soon as the screen opens; refreshData repeats the same call.
        pullToRefreshListView.doPullRefreshing(true, 100L);
    }


    public void loadPage(int page) {
        // Each call creates a new callback carrying its page number, which GoodsPageCallback uses
        // to decide the empty case.
        loadCart(page, new GoodsPageCallback(this, pullToRefreshListView, goodsAdapter, aboveView, page));
    }

    public void loadCart(int page, PageCallback callback) {
        TaskHelper.execute("ShoppingCartActivity", "getShopCart", new LoadCartTask(this, page), callback);
    }

    @Override
    public void refreshData() {
        // pullToRefreshListView is null before binding and after unbind, so refreshData does
        // nothing at those times.
        if (pullToRefreshListView != null) {
            pullToRefreshListView.doPullRefreshing(true, 100L);
        }
    }

    final void deleteSelected() {
        // Builds a comma-joined id list with a trailing comma: selected ids 5 and 9 give "5,9,".
        StringBuffer sb = new StringBuffer();
        // A fresh list, so that RemoveFromCartTask removes only the goods picked in this call.
        selectedGoods = new ArrayList();
        List<Good> goodList = goodsAdapter.getItems();
        if (goodList != null) {
            for (Good good : goodList) {
                if (good != null && good.isSelected()) {
                    selectedGoods.add(good);
                    sb.append(good.getId());
                    sb.append(",");
                }
            }
        }

        // When nothing is selected sb stays empty, so no request is sent.
        if (!TextUtils.isEmpty(sb.toString())) {
            removeFromCart(sb.toString());
        }

    }

    private void removeFromCart(String sb) {
        // This activity is passed as the task's ILoading.
        TaskHelper.execute("removeFromCart",
                new RemoveFromCartTask(this, this, sb));

    }

    @OnClick({R.id.select_all, R.id.go_to_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all:
                // The total is recomputed from zero on each toggle, so deselecting all ends at 0
                // and selecting all sums every non-null good.
                totalPrice = 0;
                List<Good> goodList = goodsAdapter.getItems();
                // Uses the view's selected flag, which this method sets on each toggle, to decide
                // which way to switch.
                if (selectAll.isSelected()) {
                    selectAll.setSelected(false);
                    if (goodList != null) {
                        for (Good good : goodList) {
                            if (good != null)
                                good.setSelected(false);
                        }
                    }
                } else {
                    selectAll.setSelected(true);
                    if (goodList != null) {
                        for (Good good : goodList) {
                            if (good != null) {
                                totalPrice += good.getLongPrice();
                                good.setSelected(true);

                            }
                        }
                    }


                }
                goodsAdapter.notifyDataSetChanged();
                totalTv.setText(totalPrice + "");
                break;
            case R.id.go_to_pay:
                checkout();
                break;
        }
    }

    private void checkout() {
        // Cleared first so that only the goods selected now are removed after this checkout.
        checkoutGoods.clear();
        StringBuffer sb = new StringBuffer();
        StringBuffer cartIds = new StringBuffer();
        List<Good> goodList = goodsAdapter.getItems();
        if (goodList != null) {
            for (Good good : goodList) {
                if (good != null && good.isSelected()) {
                    checkoutGoods.add(good);
                    cartIds.append(good.getId());
                    cartIds.append(",");

                    // programIds come from each good's resId and cartIds from its id, both
                    // comma-joined with a trailing comma.
                    sb.append(good.getResId());
                    sb.append(",");
                }
            }
        }
        // ClientSDKActivity only opens when at least one good is selected.
        if (!TextUtils.isEmpty(sb.toString())) {
            Intent intent = new Intent(this, ClientSDKActivity.class);
            intent.putExtra("programIds", sb.toString());
            intent.putExtra("cartIds", cartIds.toString());
            // The price passed on is the text shown in totalTv, not a fresh sum.
            intent.putExtra("price", totalTv.getText().toString());
            // Request code 11 is matched in onActivityResult.
            startActivityForResult(intent, 11);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 11 changes the cart; any other result leaves the goods and
        // the total as they were.
        if (requestCode == 11 && resultCode == RESULT_OK) {

            for (int i = 0; i < checkoutGoods.size(); i++) {
                goodsAdapter.getItems().remove(checkoutGoods.get(i));
            }
            goodsAdapter.notifyDataSetChanged();
            totalPrice = 0;
            totalTv.setText(totalPrice + "");
            // Reloads page 1 so the list matches the server after the local removal.
            loadPage(1);
        }
    }

}
