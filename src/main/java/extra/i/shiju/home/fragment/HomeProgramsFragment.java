/*
 * Shows a scrolling home page whose sections are built from the pages returned by
 * HomeIndexPresenter, and first draws the last saved response from shared preferences so content
 * shows before the network replies. loadPage fetches the index, renderPages turns each ModelPage
 * into UI templates for TemplateRecyclerAdapter, and a scroll listener calls loadGoods for further
 * pages of goods when the end of the list is reached and hasMore allows it. A filter bar opens
 * four selector popups, and a search screen can return a keyword; each of these edits the shared
 * queryParam and reloads page 1. beforeViewBind must run before onViewState, because initList
 * renders the cached response that beforeViewBind reads.
 */
package extra.i.shiju.home.fragment;

import extra.i.shiju.R;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import extra.i.common.helper.JsonHelper;
import extra.i.common.helper.LogHelper;
import extra.i.component.base.BaseFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.constants.Logs;
import extra.i.component.helper.HttpActionHelper;
import extra.i.component.helper.PopupWindowsUtil;
import extra.i.component.helper.SPHelper;
import extra.i.component.helper.UIHelper;
import extra.i.component.helper.Util;
import extra.i.component.http.HttpCallBack;
import extra.i.oldCode.model.BaseInfo;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.model.ReturnListObject;
import extra.i.shiju.home.activity.HomeActivity$OnRefreshData;
import extra.i.shiju.home.activity.SearchActivity;
import extra.i.shiju.home.adapter.HomeProgramsAdapter;
import extra.i.shiju.home.adapter.TemplateRecyclerAdapter;
import extra.i.shiju.home.model.ModelPage;
import extra.i.shiju.home.model.ModelPageItem;
import extra.i.shiju.home.model.ModelPageParam;
import extra.i.shiju.home.model.ModelPageResp;
import extra.i.shiju.home.model.SortQueryParam;
import extra.i.shiju.home.model.SortQueryVo;
import extra.i.shiju.home.model.Subject;
import extra.i.shiju.home.presenter.HomeIndexPresenter;
import extra.i.shiju.home.template.Template;
import extra.i.shiju.home.template.Template$BottomTemplate;
import extra.i.shiju.home.template.Template$UITemplate;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Item clicks from the adapter come back to onClick through adapter.setClickListener(this), while
 * the four filter-bar buttons use the separate clickListener field.
 */
public class HomeProgramsFragment extends BaseFragmentWithDelegate implements View.OnClickListener, HomeActivity$OnRefreshData {
    private View rootView;
    private RecyclerView recyclerView;

    @Inject
    HomeIndexPresenter mPresenter;

    SwipeRefreshLayout refreshLayout;
    LinearLayoutManager layoutManager;

    /**
     * Reset each time renderPages runs after the back-to-top view has been captured.
     */
    private SortQueryVo sortQuery = new SortQueryVo();

    List<Good> goods;
    /**
     * Set from the server's isExpanded flag: a false flag means more goods can be paged in. The
     * scroll listener will not request another page while this is false.
     */
    boolean hasMore = false;
    private String searchWords = "";

    View lastChild;
    View backToTopView;
    /**
     * Parsed from shared preferences in beforeViewBind and drawn by initList, so an earlier
     * response shows until loadPage(1) returns.
     */
    private ModelPageResp cachedResp = null;
    View filterBar;
    ViewGroup container;
    View emptyView;
    View searchBar;
    LinearLayout loadingView;
    /**
     * Rebuilt from scratch when page 1 is rendered, then handed whole to the adapter.
     */
    private List<Template$UITemplate> templates = new ArrayList<>();
    TemplateRecyclerAdapter adapter;
    /**
     * Epoch milliseconds of the last full reload, used by onResume to decide whether the content
     * is stale.
     */
    private long lastRefreshTime = 0L;


    PopupWindow categoryPopup;
    PopupWindow infoPopup;
    PopupWindow ownershipPopup;
    PopupWindow sortPopup;

    /**
     * Holds only the page counter for infinite scroll. loadPage resets it to 1, and the scroll
     * listener increments it and copies it into queryParam.
     */
    ModelPageParam pageParam = new ModelPageParam();
    /**
     * Keeps the option map last chosen in each popup so the selector can mark it; cleared whenever
     * the view is bound again.
     */
    SortQueryParam sortParam = new SortQueryParam();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_programs_frame;
    }

    @Override
    public void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void beforeViewBind(View rootView) {
        super.beforeViewBind(rootView);
        // Builds the fixed ownership and sort option lists before any popup can be opened.
        initFilterData();
        sortParam.clear();
        this.rootView = rootView;

        // A response saved by an earlier successful page-1 load; an empty string means there is
        // nothing to prefill.
        String cached = SPHelper.getString4(getString(R.string.sp_index_page));
        if (!TextUtils.isEmpty(cached)) {
            cachedResp = JsonHelper.fromJson(cached, ModelPageResp.class);
        }
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        super.onViewState(savedInstanceState);
        // initViews must run before loadPage, because the request callbacks touch refreshLayout
        // and loadingView, which initViews looks up.
        initViews();
        // Stamping the time here keeps the onResume that follows within two minutes from issuing a
        // second load of page 1.
        lastRefreshTime = new Date().getTime();
        loadPage(1);
    }

    private void initViews() {
        searchBar = rootView.findViewById(R.id.search_bar);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_widget);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.home_grid_rv);
        filterBar = rootView.findViewById(R.id.ll_filter);
        filterBar.findViewById(R.id.ll_category).setOnClickListener(this.clickListener);
        filterBar.findViewById(R.id.ll_info).setOnClickListener(this.clickListener);
        filterBar.findViewById(R.id.ll_ownership).setOnClickListener(this.clickListener);
        filterBar.findViewById(R.id.ll_sort).setOnClickListener(this.clickListener);
        loadingView = (LinearLayout) rootView.findViewById(R.id.loadingView);

        //以下是搜索条绑定
        searchBar.findViewById(R.id.tv_search_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                String wordsFrom = ((TextView) searchBar.findViewById(R.id.tv_search_content)).getText().toString();
                intent.putExtra("words", wordsFrom);
                // Request code 1000 is the one onActivityResult matches to read back the chosen
                // keyword.
                startActivityForResult(intent, 1000);
                getActivity().overridePendingTransition(0, 0);
            }
        });

        // initList needs searchBar and refreshLayout, so it runs after those lookups.
        initList();

        // Detaches the root view from any parent it still has so that it can be added to a
        // container again.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private void initFilterData() {
        initOwnershipItems();
        initSortItems();
    }


    @Override
    public void onResume() {
        super.onResume();

        long nowTime = new Date().getTime();
        // Reloads when nothing has been loaded yet or when more than 2 * 60 * 1000 = 120000 ms
        // have passed; for example, a return after 90 s keeps the old content and a return after
        // 150 s reloads it.
        if (lastRefreshTime == 0L || nowTime - lastRefreshTime > 2 * 60 * 1000) {
            lastRefreshTime = nowTime;
            loadPage(1);
        }
    }

    private void loadPage(final int pageNo) {
        // The requested number goes into queryParam for the server, and the infinite-scroll
        // counter starts again at 1 so the next bottom reach asks for page 2.
        queryParam.setPage(pageNo);
        pageParam.setPage(1);

        mPresenter.loadIndexPage(queryParam, new HttpCallBack<ModelPageResp>() {

            @Override
            public void onStart() {
                super.onStart();
                // Stops the pull-to-refresh spinner and hides the loading view as soon as the
                // request starts.
                refreshLayout.setRefreshing(false);
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ModelPageResp resp) {
                if (null != resp) {
                    // Only when exactly two pages come back is hasMore taken from the second
                    // page's expanded flag; any other count leaves hasMore unchanged.
                    if (resp.getPages() != null && resp.getPages().size() == 2) {
                        hasMore = !resp.getPages().get(1).isExpanded();
                    }
                    List<ModelPage> pages = Util.nonNullList(resp.getPages());
                    renderPages(pages, pageNo);

                    // Only page-1 results are saved, and only while the fragment is attached,
                    // since getString needs a context.
                    if (isAdded() && pageNo == 1) {
                        SPHelper.putObject(getString(R.string.sp_index_page), JsonHelper.toJson(resp));
                    }
                }
            }
        });
    }


    private void loadGoods(final ModelPageParam param) {

        mPresenter.loadPageModel(param, new HttpCallBack<ModelPage>() {

            @Override
            public void onStart() {
                super.onStart();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(ModelPage modelPage) {
                // An empty or missing batch ends paging. On the first page it also swaps the list
                // for the empty view; on later pages the goods already shown stay in place.
                if (modelPage == null || modelPage.getGoods() == null || modelPage.getGoods().size() <= 0) {
                    hasMore = false;
                    if (param.getPage() == 1) {
                        adapter.listView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    return;
                }

                // Later batches update hasMore the same way loadPage does, from the page's
                // expanded flag.
                hasMore = !modelPage.isExpanded();
                List<Good> plist = modelPage.getGoods();
                if (plist != null) {
                    // The list and empty-view visibility is reset only after the adapter has
                    // created its top view.
                    if (adapter != null && adapter.topView != null) {
                        adapter.listView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                    if (plist.size() > 0) {
                        // Later pages add the new batch to goods, while the adapter receives just
                        // that batch through setData.
                        if (param.getPage() > 1) { //有翻页才加入
                            goods.addAll(plist);
                            ((HomeProgramsAdapter) adapter.listView.getAdapter()).setData(plist);
                            ((HomeProgramsAdapter) adapter.listView.getAdapter()).notifyDataSetChanged();
                        } else {
                            // For the first page, goods is cleared before the batch is added, so
                            // earlier results do not remain.
                            goods.clear(); //每次版面加载前，先清空数据
                            goods.addAll(plist);
                            ((HomeProgramsAdapter) adapter.listView.getAdapter()).setData(plist);
                            ((HomeProgramsAdapter) adapter.listView.getAdapter()).notifyDataSetChanged();
                        }
                    }
                } else {
                    if (param.getPage() == 1) {
                        adapter.listView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initList() {
        final Activity activity = getActivity();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The last laid-out child decides whether the filter bar stays pinned above the
                // list.
                lastChild = layoutManager.getChildAt(recyclerView.getChildCount() - 1);
                int top = lastChild.getTop();
                int type = layoutManager.getItemViewType(lastChild);
                LogHelper.getTaskLogger().log("top:" + top);
                // The bar shows while the last child is of view type -2 and its top has reached or
                // passed the top edge; otherwise it hides and the back-to-top click handler is
                // bound again.
                if (type == -2 && top <= 0) {
                    filterBar.setVisibility(View.VISIBLE);
                } else {
                    filterBar.setVisibility(View.GONE);
                    if (null != backToTopView) {
                        bindBackToTop(backToTopView);
                    }
                }
                // When the last child is of view type -999, the bar stays visible whatever the
                // branch above chose.
                if (type == -999) {
                    filterBar.setVisibility(View.VISIBLE);
                }
                // The first time a type -2 child appears, the adapter's top, parent and bottom
                // views are captured. The container's minimum height is set to the list height,
                // and the bottom view becomes the empty view.
                if (type == -2 && backToTopView == null) {
                    backToTopView = adapter.topView;
                    container = adapter.getParent();
                    emptyView = adapter.bottomView;
                    container.setMinimumHeight(recyclerView.getHeight());
                    bindBackToTop(backToTopView);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Paging is checked only once scrolling stops, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View child = layoutManager.getChildAt(recyclerView.getChildCount() - 1);
                    // With no child, type stays -99, which can never match -999, so no page is
                    // requested.
                    int type = -99;
                    if (child != null)
                        type = layoutManager.getItemViewType(child);
                    // Reached when the adapter's last item is fully visible.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        Logs.defaultsScheduler.log("isBottom", "type=" + type);
                        // For example, after a fresh load the counter is 1; the first bottom reach
                        // with goods present, a last child of type -999 and hasMore true sets it
                        // to 2 and loads page 2 with the current filters.
                        if (null != goods && type == -999 && goods.size() > 0 && hasMore) {
                            pageParam.setPage(pageParam.getPage() + 1);
                            queryParam.setPage(pageParam.getPage());
                            loadGoods(queryParam);
                        }
                        // Runs whenever the bottom is reached, whether or not a page was
                        // requested.
                        loadingView.setVisibility(View.GONE);
                    }
                }
            }

        });

        Resources resources = activity.getResources();
        int actionbarSize = resources.getDimensionPixelSize(R.dimen.height_search_bar);
        int progressCircleDiameter = 100;
        refreshLayout.setColorSchemeColors(resources.getColor(R.color.color_theme), resources.getColor(R.color.color_bg_list));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPage(1);
            }
        });

        // The spinner starts below the search bar plus 100 px and can be pulled to the search bar
        // height plus 300 px; with a 150 px bar that gives 250 and 450.
        refreshLayout.setProgressViewOffset(false, actionbarSize + progressCircleDiameter, actionbarSize + progressCircleDiameter * 3);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TemplateRecyclerAdapter(activity);
        recyclerView.setAdapter(adapter);

        // Clicks on adapter items are handled by this fragment's onClick.
        adapter.setClickListener(this);

        // Draws the saved response right away, as page 1, while loadPage(1) is still running.
        if (cachedResp != null) {
            TextView keywordView = (TextView) searchBar.findViewById(R.id.tv_search_content);
            // Uses the searchtext string resource as the hint while searchWords is empty.
            keywordView.setHint(TextUtils.isEmpty(searchWords) ? UIHelper.getString5(R.string.searchtext) : searchWords);
            renderPages(cachedResp.getPages(), 1);
        }
    }

    private void renderPages(List<ModelPage> pages, int pageNo) {
        // Page 1 starts a new template list; any other page number adds to the existing one.
        if (pageNo == 1) {
            templates = new ArrayList<>();
        }
        if (null != pages) {
            for (ModelPage page : pages) {
                // On the first page, pages with a count of -2 are made visible before their
                // templates are created.
                if (page.getCount() == -2 && pageNo == 1) {
                    page.setVisible(true);
                }
                List<Template$UITemplate> uiTemplates = Template.createTemplates(page);
                templates.addAll(uiTemplates);
                // A page with count -2 provides the goods list that paging adds to, and a bottom
                // template is placed right after its templates.
                if (page.getCount() == -2) {
                    this.goods = page.getGoods();
                    templates.add(new Template$BottomTemplate(1));
                }
            }
        }

        adapter.setTemplates(templates);
        // After scrolling has captured the top view, each render binds the back-to-top handler
        // again, resets the sort query, and shows the list instead of the empty view.
        if (backToTopView != null) {
            bindBackToTop(backToTopView);
            if (sortQuery != null) {
                sortQuery.reset();
            }

            emptyView.setVisibility(View.GONE);
            adapter.listView.setVisibility(View.VISIBLE);
        }
    }

    final void scrollToTop() {
        // Puts the first fully visible item flush with the top edge, then shows the filter bar
        // again.
        layoutManager.scrollToPositionWithOffset(layoutManager.findFirstCompletelyVisibleItemPosition(), 0);
        filterBar.setVisibility(View.VISIBLE);
    }

    final void bindBackToTop(View imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The link is taken first from a ModelPageItem's value; for a Subject it is the URL, or
        // the title when the URL is empty.
        Object itemKey = v.getTag(R.id.tag_item_key);
        String link = "";
        if (itemKey != null && itemKey instanceof ModelPageItem) {
            link = ((ModelPageItem) itemKey).getValue();
        } else if (itemKey != null && itemKey instanceof Subject) {
            String linkParam = ((Subject) itemKey).getUrl();
            if (!TextUtils.isEmpty(linkParam)) {
                link = linkParam;
            } else {
                link = ((Subject) itemKey).getTitle();
            }
        }
        // If neither of those gives a link, a string tag stored under the tv_filter_info id is
        // used.
        if (TextUtils.isEmpty(link)) {
            Object linkTag = v.getTag(R.id.tv_filter_info);
            if (linkTag != null && linkTag instanceof String) {
                link = (String) linkTag;
            }
        }
        // Clicks that resolve no link do nothing.
        if (!TextUtils.isEmpty(link))
            HttpActionHelper.openUrl(getActivity(), link);
    }

    @Override
    public void onPause() {
        super.onPause();
        // refreshLayout is null when the fragment pauses before initViews has run.
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
            refreshLayout.clearAnimation();

            // Stops the refresh animation and hides every ImageView child of the refresh layout,
            // so no spinner stays on screen while paused.
            final int count = refreshLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = refreshLayout.getChildAt(i);
                if (child instanceof ImageView) {
                    child.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void refreshData() {
    }

    /**
     * Indexes 0 to 3 pick the category, info, ownership and sort labels; true uses the theme
     * colour and false uses black. Any other index changes nothing.
     */
    private void setFilterTextColor(int index, boolean selected) {//  0表示类目 1表示资讯 2表示所有制 3表示排序
        if (index == 0) {
            if (selected)
                ((TextView) filterBar.findViewById(R.id.tv_category_select)).setTextColor(
                        getResources().getColor(R.color.color_theme));
            else
                ((TextView) filterBar.findViewById(R.id.tv_category_select)).setTextColor(
                        getResources().getColor(R.color.color_black));
        } else if (index == 1) {
            if (selected)
                ((TextView) filterBar.findViewById(R.id.tv_info_filter)).setTextColor(
                        getResources().getColor(R.color.color_theme));
            else
                ((TextView) filterBar.findViewById(R.id.tv_info_filter)).setTextColor(
                        getResources().getColor(R.color.color_black));
        } else if (index == 2) {
            if (selected)
                ((TextView) filterBar.findViewById(R.id.tv_ownership)).setTextColor(
                        getResources().getColor(R.color.color_theme));
            else
                ((TextView) filterBar.findViewById(R.id.tv_ownership)).setTextColor(
                        getResources().getColor(R.color.color_black));
        } else if (index == 3) {
            if (selected)
                ((TextView) filterBar.findViewById(R.id.tv_sort)).setTextColor(
                        getResources().getColor(R.color.color_theme));
            else
                ((TextView) filterBar.findViewById(R.id.tv_sort)).setTextColor(
                        getResources().getColor(R.color.color_black));
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_category) {
                // Categories are fetched on first use; loadCategories fills both the category and
                // info lists, then opens the requested popup itself.
                if (goodCodes == null || goodCodes.size() == 0) {
                    loadCategories(0);
                } else {
                    showCategoryPopup();
                }
            } else if (v.getId() == R.id.ll_info) {
                if (infoCodes == null || infoCodes.size() == 0) {
                    loadCategories(1);
                } else {
                    showInfoPopup();
                }
            } else if (v.getId() == R.id.ll_ownership) {
                // Ownership and sort options are built locally, so their popups open at once.
                setFilterTextColor(2, true);
                showOwnershipPopup();
            } else if (v.getId() == R.id.ll_sort) {
                setFilterTextColor(3, true);
                showSortPopup();
            }
        }
    };

    List<HashMap<String, String>> goodItems;
    /**
     * Kept parallel to goodItems: the code at a given position belongs to the option at the same
     * position.
     */
    List<String> goodCodes = new ArrayList<>();

    final void showCategoryPopup() {
        setFilterTextColor(0, true);
        // A new popup is built on every call, using the current sortParam selection as its marked
        // entry.
        categoryPopup = PopupWindowsUtil.createSelectorPopup(getAttachedActivity(), goodItems, sortParam.getSortByMap(), new PopupWindowsUtil.CallBack() {
            @Override
            public void onItemSelected(int position, Object... params) {
                // The chosen row's code becomes the sort key, and the page is reloaded from page
                // 1.
                sortParam.setSortByMap(goodItems.get(position));
                categoryPopup.dismiss();
                queryParam.setSortKey(goodCodes.get(position));
                loadPage(1);
            }

        }, new PopupWindowsUtil.DismissCallBack() {
            @Override
            public void onDismissed() {
                // Closing the popup returns the category label to black.
                setFilterTextColor(0, false);
            }
        });
        if (categoryPopup.isShowing()) {
            categoryPopup.dismiss();
        } else {
            categoryPopup.showAsDropDown(filterBar);
        }
    }

    List<HashMap<String, String>> ownershipItems;

    private void initOwnershipItems() {
        // Each option is a one-entry map whose key is its 1-based rank. List order matters,
        // because the selection handler maps positions 0 to 3 onto tag keys.
        ownershipItems = new ArrayList<>();
        HashMap<String, String> options = new HashMap<>();
        options.put("1", "默认排序");
        ownershipItems.add(options);
        options = new HashMap<>();
        options.put("2", "外资");
        ownershipItems.add(options);
        options = new HashMap<>();
        options.put("3", "国企");
        ownershipItems.add(options);
        options = new HashMap<>();
        options.put("4", "民企");
        ownershipItems.add(options);
    }


    final void showOwnershipPopup() {
        ownershipPopup = PopupWindowsUtil.createSelectorPopup(getAttachedActivity(), ownershipItems, sortParam.getOrderMap(), new PopupWindowsUtil.CallBack() {
            @Override
            public void onItemSelected(int position, Object... params) {
                sortParam.setOrderMap(ownershipItems.get(position));
                ownershipPopup.dismiss();
                // Position 0 sets an empty tag key; positions 1 to 3 send the same text shown for
                // that option.
                if (position == 0) {
                    queryParam.setTagKey("");
                } else if (position == 1) {
                    queryParam.setTagKey("外资");
                } else if (position == 2) {
                    queryParam.setTagKey("国企");
                } else if (position == 3) {
                    queryParam.setTagKey("民企");
                }
                // Keeps the other fields of queryParam and reloads page 1.
                applyParam(queryParam);
            }
        }, new PopupWindowsUtil.DismissCallBack() {
            @Override
            public void onDismissed() {
                setFilterTextColor(2, false);
            }
        });

        if (ownershipPopup.isShowing()) {
            ownershipPopup.dismiss();
        } else {
            ownershipPopup.showAsDropDown(filterBar);
        }
    }

    List<HashMap<String, String>> sortItems;

    private void initSortItems() {
        // Five single-entry options; the selection handler relies on their order to pick a scope
        // and direction.
        sortItems = new ArrayList<>();
        HashMap<String, String> options = new HashMap<>();
        options.put("1", "默认排序");
        sortItems.add(options);
        options = new HashMap<>();
        options.put("2", "销售价格：高到低");
        sortItems.add(options);
        options = new HashMap<>();
        options.put("3", "销售价格：低到高");
        sortItems.add(options);
        options = new HashMap<>();
        options.put("4", "投资金额：低到高");
        sortItems.add(options);
        options = new HashMap<>();
        options.put("5", "投资金额：高到低");
        sortItems.add(options);
    }

    final void showSortPopup() {
        sortPopup = PopupWindowsUtil.createSelectorPopup(getAttachedActivity(), sortItems, sortParam.getExtraMap(), new PopupWindowsUtil.CallBack() {
            @Override
            public void onItemSelected(int position, Object... params) {
                sortParam.setExtraMap(sortItems.get(position));
                sortPopup.dismiss();
                // Position 0 changes only the scope key and leaves the direction as it was last
                // set.
                if (position == 0) {
                    queryParam.setScopeKey("");
                } else if (position == 1) {
                    // Going by the option labels, direction 1 goes with high-to-low and direction
                    // 0 with low-to-high, for both price and investment.
                    queryParam.setScopeKey("price");
                    queryParam.setDirection(1);
                } else if (position == 2) {
                    queryParam.setScopeKey("price");
                    queryParam.setDirection(0);
                } else if (position == 3) {
                    queryParam.setScopeKey("investment");
                    queryParam.setDirection(0);
                } else if (position == 4) {
                    queryParam.setScopeKey("investment");
                    queryParam.setDirection(1);
                }
                applyParam(queryParam);
            }
        }, new PopupWindowsUtil.DismissCallBack() {
            @Override
            public void onDismissed() {
                setFilterTextColor(3, false);
            }
        });

        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            sortPopup.showAsDropDown(filterBar);
        }
    }

    List<String> infoCodes = new ArrayList<>();
    List<HashMap<String, String>> infoItems;

    private void loadCategories(final int currentIndex) { //index是0 表示类目，index是1表示资讯
        // One request fills both the category and info option lists.
        mPresenter.loadSortData(new HttpCallBack<ReturnListObject>() {
            @Override
            public void onSuccess(ReturnListObject returnListObject) {
                // Both code lists are cleared and both item lists replaced, so a repeat load does
                // not leave duplicates.
                goodCodes.clear();
                goodItems = new ArrayList<>();
                for (int i = 0; i < returnListObject.getList().size(); i++) {
                    Good good = returnListObject.getList().get(i);
                    // Null entries are skipped in the items list and the codes list alike, so
                    // positions still match between them.
                    if (good != null) {
                        HashMap<String, String> options = new HashMap<>();
                        options.put(good.getFormCode(), good.getName());
                        goodItems.add(options);
                        goodCodes.add(good.getFormCode());
                    }
                }
                infoCodes.clear();
                infoItems = new ArrayList<>();
                for (int i = 0; i < returnListObject.getInfos().size(); i++) {
                    BaseInfo info = returnListObject.getInfos().get(i);
                    if (info != null) {
                        HashMap<String, String> options = new HashMap<>();
                        options.put(info.getFormCode(), info.getName());
                        infoItems.add(options);
                        infoCodes.add(info.getFormCode());
                    }
                }
                // Index 0 opens the category popup; any other value opens the info popup.
                if (currentIndex == 0) {
                    showCategoryPopup();
                } else {
                    showInfoPopup();
                }
            }
        });
    }

    final void showInfoPopup() {
        setFilterTextColor(1, true);
        infoPopup = PopupWindowsUtil.createSelectorPopup(getAttachedActivity(), infoItems, sortParam.getFilterMap(), new PopupWindowsUtil.CallBack() {
            @Override
            public void onItemSelected(int position, Object... params) {
                // The chosen info code becomes the order key, and the page is reloaded from page
                // 1.
                sortParam.setFilterMap(infoItems.get(position));
                infoPopup.dismiss();
                queryParam.setOrderKey(infoCodes.get(position));
                loadPage(1);
            }
        }, new PopupWindowsUtil.DismissCallBack() {
            @Override
            public void onDismissed() {
                setFilterTextColor(1, false);
            }
        });
        if (infoPopup.isShowing()) {
            infoPopup.dismiss();
        } else {
            infoPopup.showAsDropDown(filterBar);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000: {
                // Cancelled searches, or a result without data, leave the query unchanged.
                if (resultCode == Activity.RESULT_OK && null != data) {
                    String from = data.getStringExtra("wordsFrom");
                    TextView keywordView = (TextView) searchBar.findViewById(R.id.tv_search_content);
                    keywordView.setText(from);
                    // A new ModelPageParam holds only the keyword, so filters chosen earlier in
                    // the popups are not sent with the search.
                    queryParam = new ModelPageParam();
                    queryParam.setKeyword(from);
                    applyParam(queryParam);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shared by every filter, the search and paging; the popups change it in place, while the
     * search result replaces it.
     */
    ModelPageParam queryParam = new ModelPageParam(); //用来保存搜索的关键字、排序方式

    private void applyParam(ModelPageParam param) {
        // Stores the given parameters as the current query, then reloads from the first page.
        queryParam = param;
        loadPage(1);
    }

}
