/*
 * Shows products matching a search keyword in a pull-to-refresh list, under a header of filter
 * tabs. The keyword arrives in the extras, then onViewState builds the list and header and shows
 * the keyword. The presenter loads products into the adapter through loadGoods. Tab clicks and
 * popup choices change one shared SortQueryVo in place, and each load sends that same object, so
 * earlier choices stay on the query unless overwritten. The search bar opens a history screen,
 * whose chosen keyword comes back through onActivityResult and restarts loading from 0.
 */
package extra.i.shiju.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.PopupWindowsUtil;
import extra.i.component.helper.Util;
import extra.i.component.thread.PageCallback;
import extra.i.component.ui.AboveView;
import extra.i.component.ui.pullrefresh.PullToRefreshBase;
import extra.i.component.ui.pullrefresh.PullToRefreshListView;
import extra.i.shiju.R;
import extra.i.shiju.home.adapter.SearchProductAdapter;
import extra.i.shiju.home.model.SearchListVo;
import extra.i.shiju.home.model.SortQueryVo;
import extra.i.shiju.home.presenter.ProductPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchGoodsResultActivity extends TempBaseActivity {
    @Bind(R.id.above_view)
    AboveView aboveView;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullToRefreshListView;
    @Bind(R.id.tv_search)
    TextView mTvSearch;
    @Inject
    ProductPresenter mPresenter;
    @Bind(R.id.img_btn_back)
    ImageButton mImgBtnBack;

    @Bind(R.id.list_fake_header)
    View mListFakeHeader;
    @Bind(R.id.list_header_title)
    ViewGroup mListHeaderTitle;


    /**
     * These header views are looked up inside mListFakeHeader in setupListView rather than bound,
     * so they stay null until that method has run.
     */
    RelativeLayout sortLayout;
    TextView sortLabel;

    RelativeLayout priceLayout;

    RelativeLayout salesLayout;


    /**
     * These hold the price bounds as last sent in the query, already scaled by 1000; only the
     * price popup's confirm handler sets them.
     */
    String minPrice;
    String maxPrice;

    private String searchWords;
    /**
     * onActivityResult ignores any result that carries a different request code.
     */
    private final int requestCode = 68;

    SearchProductAdapter productAdapter;

    /**
     * This is the one query object behind every load; handlers change it in place instead of
     * building a new one.
     */
    SortQueryVo sortQuery = new SortQueryVo();

    /**
     * showSortPopup replaces sortPopup on every call, while pricePopup is created once and then
     * reused.
     */
    PopupWindow sortPopup;
    PopupWindow pricePopup;

    /**
     * updateFilterTabs reads the entry at selectedSortIndex[0], so this list must hold that entry
     * before it runs or get throws.
     */
    private List<String> sortItems = new ArrayList<>();
    /**
     * The selection is a one-element array so the anonymous popup callback can change it; it is
     * also handed back to the popup to mark the current item.
     */
    int[] selectedSortIndex = new int[1];
    /**
     * 0 means no tab is chosen; 1 is sort, 2 is sales and 3 is price, matching the indexes passed
     * to updateFilterTab.
     */
    int selectedTab = 0;
    /**
     * These icon ids go into the sort popup together with sortItems and are meant to line up with
     * it by index.
     */
    private List<Integer> sortIconIds = new ArrayList<>();

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectSearchGoodsResultActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_searchgood_result;
    }

    @Override
    public void onHandleExtras(Bundle extras) {
        super.onHandleExtras(extras);
        // getString gives null when "words" is missing; showSearchWords shows that as an empty
        // label, but the query still receives the null.
        searchWords = extras.getString("words");
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        setupListView();
        showSearchWords();
    }

    public void setupListView() {
        // Sort options are requested first because updateFilterTabs at the end of this method
        // reads sortItems.
        mPresenter.loadSortOptions();
        productAdapter = new SearchProductAdapter(this);
        pullToRefreshListView.setScrollLoadEnabled(true);

        ListView listView = pullToRefreshListView.getRefreshableView();
        listView.setClipToPadding(true);
        // Adds 30 pixels of top padding to the list, and content is clipped at that padding.
        listView.setPadding(0, 30, 0, 0);
        listView.setAdapter(productAdapter);

        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down always restarts from 0.
                loadGoods(0, sortQuery);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up passes the adapter's current item count as the page value, so with 20
                // items shown it requests 20.
                loadGoods(productAdapter.getCount(), sortQuery);
            }
        });
        pullToRefreshListView.doPullRefreshing(true, 200);

        mImgBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 跳转到搜索页按钮
        findViewById(R.id.search_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchGoodsResultActivity.this, SearchHistoryActivity.class);
                // The text currently shown is sent rather than searchWords, so a keyword returned
                // by an earlier search is kept.
                intent.putExtra("word", mTvSearch.getText().toString());

                intent.putExtra("from", "resultView");
                // The result comes back in onActivityResult, matched against requestCode.
                startActivityForResult(intent, requestCode);
            }
        });

        sortLayout = (RelativeLayout) mListFakeHeader.findViewById(R.id.sort_layout);
        sortLabel = (TextView) mListFakeHeader.findViewById(R.id.sort_label);

        priceLayout = (RelativeLayout) mListFakeHeader.findViewById(R.id.price_layout);

        salesLayout = (RelativeLayout) mListFakeHeader.findViewById(R.id.sales_layout);

        sortLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sort tab highlights itself and clears the sales tab, but leaves the price
                // tab's state unchanged.
                selectedTab = 1;
                mPresenter.updateFilterTab(sortLayout, true, 1);
                mPresenter.updateFilterTab(salesLayout, false, 2);

                showSortPopup();
            }
        });

        priceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 3;
                mPresenter.updateFilterTab(priceLayout, true, 3);

                showPricePopup();
            }
        });

        salesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sales tab has no popup; it sets newOnly and reloads from 0 at once.
                selectedTab = 2;
                mPresenter.updateFilterTab(salesLayout, true, 2);
                sortQuery.setNewOnly("y");
                loadGoods(0, sortQuery);
            }
        });
        // 初始化筛选栏tab（尽管默认是没有选中tab的）
        updateFilterTabs(mListHeaderTitle, selectedTab, false);
    }

    public void showSearchWords() {
        // The keyword goes in through setSortBy, the same setter onActivityResult uses for a new
        // keyword.
        sortQuery.setSortBy(searchWords);
        mTvSearch.setText(Util.nullToEmpty(searchWords));
    }

    /**
     * A new callback is built for each call so that it captures this call's page value.
     */
    public void loadGoods(final int page, SortQueryVo sortVo) {
        PageCallback<SearchListVo> callback;
        callback = new PageCallback<SearchListVo>(pullToRefreshListView, productAdapter, aboveView) {
            @Override
            protected boolean isAdapterEmpty() {
                // Emptiness follows the request rather than the adapter's contents: page 0 counts
                // as empty and any later page does not.
                return page == 0;
            }

            @Override
            protected void showEmptyView() {
                // When the callback wants its empty view, the activity shows its error view
                // instead.
                showErrorView();
            }
        };
        mPresenter.loadProducts(page, callback, sortVo);
    }

    /**
     * Shows the header, writes the current sort label and sets the sales tab. With callback true,
     * it also sets the three tabs and runs the selected tab's action as a click would; for
     * example, selectedIndex 2 highlights child 2 and reloads from 0. A null callback throws when
     * it is unboxed.
     */
    private void updateFilterTabs(ViewGroup group, int selectedIndex, Boolean callback) {
        mListFakeHeader.setVisibility(View.VISIBLE);
        sortLabel.setText(sortItems.get(selectedSortIndex[0]));
        mPresenter.updateFilterTab(salesLayout, selectedIndex == 2, 2);

        if (callback) {
            for (int index = 0; index < 3; index++) {
                // Tab i+1 sits at child index i*2, so tabs 1, 2 and 3 map to children 0, 2 and 4,
                // and each is highlighted only when its number equals selectedIndex.
                mPresenter.updateFilterTab((RelativeLayout) group.getChildAt(index * 2), index + 1 == selectedIndex, index + 1);
            }

            switch (selectedIndex) {
                case 1:
                    showSortPopup();
                    break;
                case 2:
                    sortQuery.setNewOnly("y");
                    loadGoods(0, sortQuery);
                    break;
                case 3:
                    showPricePopup();
                    break;

                default:
                    break;
            }
        }
    }


    final void showSortPopup() {
        // A new popup is created on every call and replaces the field; the current selection is
        // passed in so the popup can mark it.
        sortPopup = PopupWindowsUtil.createSortPopup(
                SearchGoodsResultActivity.this,
                sortItems, sortIconIds,
                new PopupWindowsUtil.CallBack() {
                    @Override
                    public void onItemSelected(int position, Object... items) {
                        // The choice is stored first so the next popup shows it. Positions 0 to 2
                        // each set one flag to "y" and a matching label, and any other position
                        // only reloads.
                        selectedSortIndex[0] = position;
                        switch (position) {
                            case 0:
                                sortQuery.setHotOnly("y");
                                sortLabel.setText(R.string.sort_by_new);
                                break;
                            case 1:
                                sortQuery.setFreeOnly("y");
                                sortLabel.setText(R.string.sort_by_low_price);
                                break;
                            case 2:
                                sortQuery.setSaleOnly("y");
                                sortLabel.setText(R.string.sort_by_high_price);
                                break;

                            default:
                                break;
                        }

                        // Reloads from 0 with the updated query, then closes the popup; the
                        // dismiss callback below then clears the sort tab's highlight.
                        loadGoods(0, sortQuery);
                        sortPopup.dismiss();
                    }
                },
                mListFakeHeader,
                selectedSortIndex[0],
                new PopupWindowsUtil.DismissCallBack() {
                    @Override
                    public void onDismissed() {
                        mPresenter.updateFilterTab(sortLayout, false, 1);
                    }
                }
        );

        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            sortPopup.showAsDropDown(mListFakeHeader);
        }
    }

    final void showPricePopup() {
        // The popup is built only once, and the isShowing check below makes a second click close
        // it.
        if (pricePopup == null) {
            pricePopup = PopupWindowsUtil.createPricePopup(SearchGoodsResultActivity.this,
                    new PopupWindowsUtil.BtnCallBack() {
                        @Override
                        public void onConfirm(String minPrice, String maxPrice) {
                            // Both bounds are cleared first, so leaving a field blank removes the
                            // bound set by the previous confirm. The minimum goes into sortOrder
                            // and the maximum into keyword.
                            sortQuery.setSortOrder("");
                            sortQuery.setKeyword("");

                            if (!TextUtils.isEmpty(minPrice)) {
                                // The typed price is multiplied by 1000 before it goes into the
                                // query, so "25" becomes "25000". Input that is not a number
                                // leaves the bound empty.
                                SearchGoodsResultActivity.this.minPrice = toQueryPrice(minPrice);
                                sortQuery.setSortOrder(SearchGoodsResultActivity.this.minPrice);
                            }

                            if (!TextUtils.isEmpty(maxPrice)) {
                                // The maximum gets the same scaling as the minimum.
                                SearchGoodsResultActivity.this.maxPrice = toQueryPrice(maxPrice);
                                sortQuery.setKeyword(SearchGoodsResultActivity.this.maxPrice);
                            }

                            loadGoods(0, sortQuery);
                            pricePopup.dismiss();
                        }
                    },
                    mListFakeHeader,
                    new PopupWindowsUtil.DismissCallBack() {
                        @Override
                        public void onDismissed() {
                            mPresenter.updateFilterTab(priceLayout, false, 3);
                        }
                    });
        }
        if (pricePopup.isShowing()) {
            pricePopup.dismiss();
        } else {
            pricePopup.showAsDropDown(mListFakeHeader);
        }
    }

    /**
     * Moves the decimal point three places right and drops any fraction, so "12.3456" becomes
     * 12345.6 and then "12345", and "-1" becomes "-1000". A null argument throws, which is why
     * callers check for empty input first.
     */
    private static String toQueryPrice(String price) {
        try {
            return new BigDecimal(price.trim()).movePointRight(3).toBigInteger().toString();
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Both lists are stored by reference rather than copied.
     */
    public void setSortOptions(List<String> sortOptionString, List<Integer> sortOptionIcon) {
        sortItems = sortOptionString;
        sortIconIds = sortOptionIcon;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK answer to this activity's own request is handled; any other result
        // leaves the query untouched.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            // This local variable shadows the field, so the field keeps the keyword from the
            // extras.
            String searchWords = data.getStringExtra("words");
            mTvSearch.setText(searchWords);
            sortQuery.setSortBy(searchWords);
            // Filters already set on sortQuery stay in place, and loading restarts at 0 with the
            // new keyword.
            loadGoods(0, sortQuery);
        }
    }
}
