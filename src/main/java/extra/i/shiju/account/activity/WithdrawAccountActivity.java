/*
 * Shows the user's money accounts in a pull-to-refresh list of one or two rows: a bond row when
 * the bond amount is positive, then the balance row. onViewState builds the adapter and list and
 * starts a pull refresh. onResume and each pull-down call loadData, which sends the myMoney
 * request through the injected presenter. On success the shared withdrawAccounts list is rebuilt
 * and handed to the adapter. A response with no data shows the above view, and onFinish ends the
 * refresh indicator.
 */
package extra.i.shiju.account.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import extra.i.common.http.IResult;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.constants.Apis;
import extra.i.component.helper.Util;
import extra.i.component.thread.ApiCallback;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.shiju.R;
import extra.i.shiju.account.adapter.WithdrawCashAdapter;
import extra.i.shiju.account.model.Withdraw;
import extra.i.shiju.account.model.WithdrawAccount;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import java.util.List;

import javax.inject.Inject;

public class WithdrawAccountActivity extends TempBaseActivity {
    WithdrawCashAdapter adapter;
    /**
     * Null until the first successful load; after that, the same list object is emptied and
     * refilled on each successful response.
     */
    List<WithdrawAccount> withdrawAccounts;
    @Inject
    SimpleApiPresenter mPresenter;
    @Bind(R.id.pullToRefresh)
    PullToRefreshListView pullToRefreshListView;

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_pullfresh;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectWithdrawAccountActivity(this);
    }

    @Override
    public void onViewState(Bundle outState) {
        // The title and list setup run from onViewState rather than onCreate; setupListView must run
        // before loadData's callback calls adapter.setData, or the adapter is still null.
        setTitle(getString(R.string.money_account));
        setupListView();
    }

    public void setupListView() {
        adapter = new WithdrawCashAdapter(this) {
            @Override
            public void withdraw(WithdrawAccount account) {

            }
        };
        // Nothing is paged here, so scroll loading is off and the pull-up callback below is empty.
        pullToRefreshListView.setScrollLoadEnabled(false);
        ListView listView = pullToRefreshListView.getRefreshableView();
        listView.setClipToPadding(true);
        // Padding is in pixels, so the rows start 30 px below the top; with clipToPadding on, rows
        // are not drawn into that gap.
        listView.setPadding(0, 30, 0, 0);
        listView.setAdapter(adapter);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshBaseList) {
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshBaseList) {

            }
        });
        // Fires a refresh as soon as the list is set up, in addition to the load that onResume
        // starts.
        pullToRefreshListView.doPullRefreshing(true, 200L);
    }

    /**
     * Both onResume and pull-down reach this method. The list is only touched inside the callback,
     * so a failed or empty response leaves the previous rows in place.
     */
    public void loadData() {
        mPresenter.sendApi(Apis.myMoney, new ApiCallback<Withdraw>() {
            @Override
            public void onSuccess(IResult<Withdraw> stringIResult) {
                super.onSuccess(stringIResult);
                if (stringIResult.getData() != null) {
                    hideAboveView();
                    // Clearing instead of reallocating keeps one list object across loads. On the
                    // first load the field is still null, and nonNullList below supplies a list.
                    if (withdrawAccounts != null && !withdrawAccounts.isEmpty()) {
                        withdrawAccounts.clear();
                    }
                    Withdraw withdraw = stringIResult.getData();
                    withdrawAccounts = Util.nonNullList(withdrawAccounts);
                    // The bond entry is only listed when there is a bond amount
                    if (withdraw.getLoanMoney() > 0) {
                        withdrawAccounts.add(new WithdrawAccount(WithdrawAccountActivity.this.getString(R.string.bond), withdraw.getLoanMoney()));
                    }
                    // For example, loanMoney 500 and balMoney 120 give two rows, bond 500 then
                    // money account 120; loanMoney 0 gives only the money-account row.
                    withdrawAccounts.add(new WithdrawAccount(WithdrawAccountActivity.this.getString(R.string.money_account), withdraw.getBalMoney()));
                    adapter.setList(withdrawAccounts);
                } else {
                    // A response without data swaps the list for the above view.
                    showAboveView();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the indicator started by a pull-down or by doPullRefreshing.
                pullToRefreshListView.finishRefresh();
            }
        });
    }
}
