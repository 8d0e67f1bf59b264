/*
 * Shows a paged, pull-to-refresh list of promotion subjects. onViewState finds the views and
 * setupViews wires the adapter, refresh and scroll listeners; onResume loads page 0 on first show
 * and again once over five minutes have passed. Scrolling near the end calls loadMore, which
 * requests the page at the current offset, and loadPage's callback rebuilds or extends subjects
 * before handing them to the adapter. hasMore, offset and loading hold the shared paging state.
 */
package extra.i.shiju.home.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import extra.i.common.http.IResult;
import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.http.HttpCallBack;
import extra.i.component.http.PagedList;
import extra.i.shiju.R;
import extra.i.shiju.home.adapter.PromotionAdapter;
import extra.i.shiju.home.model.Subject;
import extra.i.shiju.home.presenter.PromotionPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class PromotionActivity extends TempBaseActivity {

    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    View emptyView;

    PromotionAdapter adapter;

    /**
     * Set from the server's flag on each successful page; scrolling asks for more only while it is
     * true.
     */
    boolean hasMore = true;
    /**
     * The list handed to the adapter: a page-0 result replaces it with a new list, and later pages
     * append to it.
     */
    List<Subject> subjects = new ArrayList<>();
    /**
     * Number of subjects received so far, passed as the page argument of the next request.
     */
    int offset = 0;
    boolean loading = false;
    /**
     * Epoch milliseconds of the last load started by onResume; 0 means never loaded.
     */
    long lastLoadTime = 0;

    @Inject
    PromotionPresenter promotionPresenter;

    @Override
    public void inject(ActivityComponent component) {
        component.injectPromotionActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_promotion;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle(R.string.member_promotion);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty);
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        long now = new Date().getTime();
        // Example: a resume 4 minutes (240000 ms) after the last load does nothing; after 6
        // minutes the gap exceeds 300000 ms and page 0 is fetched again.
        if (lastLoadTime == 0
                || (now - lastLoadTime) > 5 * 60 * 1000) {
            lastLoadTime = now;
            loadPage(0);
        }
    }

    final void loadMore() {
        // Only one append request at a time. loading is cleared when any page result arrives,
        // including a refresh of page 0.
        if (!loading) {
            emptyView.setVisibility(View.VISIBLE);
            loading = true;
            // offset, the number of subjects already held, is passed as the page argument, so the
            // request continues after them.
            loadPage(offset);
        }
    }

    /**
     * page doubles as the request offset: 0 starts over, and any other value appends.
     */
    void loadPage(final int page) {
        promotionPresenter.loadSubjects(page, new HttpCallBack<IResult<PagedList<Subject>>>() {

            @Override
            public void onStart() {
                super.onStart();
                // Stops the swipe spinner as soon as the request starts and hides the empty view
                // that loadMore showed.
                swipeRefreshLayout.setRefreshing(false);
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(IResult<PagedList<Subject>> result) {
                loading = false;
                PagedList<Subject> list = result.getData();
                if (list != null && list.getList() != null) {
                    int len = list.getList().size();
                    hasMore = list.getFlag().equals("y");
                    // Example: a refresh returning 12 items resets offset to 12; a later page of
                    // 12 raises it to 24.
                    if (page == 0) {
                        subjects = new ArrayList<Subject>();
                        offset = len;
                    } else {
                        loading = false;
                        offset += len;
                    }
                    for (Subject f : list.getList()) {
                        subjects.add(f);
                    }
                    adapter.setSubjects(subjects);
                }
            }

        });
    }

    private void setupViews() {

        swipeRefreshLayout.setColorSchemeResources(R.color.light_blue_500, R.color.blue_500);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPage(0);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the initial empty list and gets each later list through
        // setSubjects.
        adapter = new PromotionAdapter(this, subjects, promotionPresenter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newStage) {
                super.onScrollStateChanged(recyclerView, newStage);

            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisiblePosition = lm.findLastVisibleItemPosition();
                int itemCount = lm.getItemCount();
                // Example: 30 items with item 24 last visible gives 30 - 24 = 6, below 8, so with
                // hasMore set a load starts.
                int triggerRow = 8;
                int start = 5;
                if (itemCount > start
                        && hasMore
                        && (itemCount - lastVisiblePosition) < triggerRow) {
                    loadMore();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before onViewState has found the view; any ImageView child
        // of the refresh layout is then hidden.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.clearAnimation();
            int count = swipeRefreshLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = swipeRefreshLayout.getChildAt(i);
                if (view instanceof ImageView) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

}
