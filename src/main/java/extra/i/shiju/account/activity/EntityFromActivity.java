/*
 * Shows one entity's profile (title, optional subtitle, photo, info text and a dial button) above
 * a grid of its goods, which are fetched page by page over HTTP. onViewState sets up the views
 * first and then the lists and adapter. onResume starts the first load when no earlier load has
 * succeeded and a positive id was passed. Pull-to-refresh runs GetInfoTask from page 1, and
 * reaching the bottom runs MoreRefreshTask for the next page. Both tasks write the shared result,
 * fetchedGoods, page and hasMore on a background thread, then pass them to bindResult on the UI
 * thread.
 */
package extra.i.shiju.account.activity;

import extra.i.shiju.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import extra.i.component.base.TempBaseActivity;
import extra.i.component.cdi.cmp.ActivityComponent;
import extra.i.component.helper.ToastHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.ui.widget.GridViewForScroll;
import extra.i.component.ui.widget.Progress;
import extra.i.oldCode.Constants;
import extra.i.oldCode.ReboundScrollView;
import extra.i.oldCode.ReboundScrollView.OnBottomListener;
import extra.i.oldCode.ReboundScrollView.OnRefreshListener;
import extra.i.oldCode.manager.HttpManager;
import extra.i.oldCode.model.Good;
import extra.i.oldCode.model.ReturnEntityObject;
import extra.i.oldCode.util.HttpUtil;
import extra.i.oldCode.util.StringUtil;
import extra.i.oldCode.util.SyncImageLoader;
import extra.i.shiju.account.adapter.EntityDoubleAdapter;
import extra.i.shiju.account.adapter.EntityDoubleAdapter$TouchItemCallBack;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class EntityFromActivity extends TempBaseActivity {

    public static final String TAG = EntityFromActivity.class.getSimpleName();

    /**
     * Intent extra key, read as a long by initData; when the extra is absent the id becomes 0 and
     * onResume never starts a load.
     */
    public static String idExtraKey = "nid";

    private EntityDoubleAdapter adapter;
    /**
     * goods is the list the adapter shows and grows as pages arrive; touchCallback indexes into it
     * with grid positions.
     */
    List<Good> goods;
    List<Good> fetchedGoods;
    /**
     * Decides in onResume whether to fetch again or only re-show the content; set by handleResult
     * after each refresh.
     */
    boolean loadSucceeded;
    /**
     * Last server response, written on a background thread and read in the UI-thread result
     * handlers.
     */
    ReturnEntityObject result;

    Context context;
    ImageView noNetworkView;
    ImageView errorView;
    ReboundScrollView scrollView;
    private TextView titleView;
    ImageView photoView;
    private TextView infoView;
    private GridViewForScroll gridView;
    ImageView callButton;
    private TextView subtitleView;
    private LinearLayout subtitleLayout;

    private String photoUrl;
    private SyncImageLoader imageLoader;

    private GetInfoTask infoTask;
    private MoreRefreshTask moreTask;
    String phone;
    /**
     * Last page loaded: a refresh resets it to 1 and a non-empty successful next-page load adds
     * one.
     */
    int page = 1;
    long entityId;
    /**
     * True only when the server's page count is greater than page, so loadMore has something to
     * ask for.
     */
    boolean hasMore = false;

    private void initData() {
        // The default of 0 marks a missing id; onResume only loads when entityId > 0.
        entityId = this.getIntent().getLongExtra(idExtraKey, 0l);
        goods = new ArrayList<Good>();
        fetchedGoods = new ArrayList<Good>();

        // Relies on initViews having set context and gridView; onViewState calls the two in that
        // order.
        adapter = new EntityDoubleAdapter(context, 0, touchCallback);
        gridView.setAdapter(adapter);
    }

    private void initViews() {
        // Assigned before anything else because the tasks, isTaskBusy and the network checks all
        // read it.
        context = this;
        noNetworkView = (ImageView) findViewById(R.id.no_network);
        errorView = (ImageView) findViewById(R.id.error);
        scrollView = (ReboundScrollView) findViewById(R.id.scroll_view);
        // Kept hidden until a load succeeds, so an empty header is never shown.
        scrollView.setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.title);
        photoView = (ImageView) findViewById(R.id.avatar);
        infoView = (TextView) findViewById(R.id.desc);

        gridView = (GridViewForScroll) findViewById(R.id.grid_view);
        callButton = (ImageView) findViewById(R.id.call);
        subtitleView = (TextView) findViewById(R.id.subTitle);
        subtitleLayout = (LinearLayout) findViewById(R.id.entity_sub_key_layout);

        callButton.setOnClickListener(callClickListener);

        scrollView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadInfo();
            }
        });
        scrollView.setOnBottomListener(new OnBottomListener() {
            @Override
            public void onBottom() {
                loadMore();
            }
        });
    }

    SyncImageLoader.OnImageLoadListener imageListener = new SyncImageLoader.OnImageLoadListener() {
        @Override
        public void onImageLoaded(Integer nid, Bitmap bitmap, boolean isAvatar) {
            // nid and isAvatar are ignored; any loaded bitmap goes to photoView, and a failure
            // falls back to the default avatar.
            if (photoView != null && bitmap != null) {
                photoView.setImageBitmap(bitmap);
            }
        }

        @Override
        public void onImageFailed(Integer nid, boolean isAvatar) {
            if (photoView != null) {
                photoView.setImageResource(R.drawable.default_avatar);
            }
        }
    };


    View.OnClickListener callClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no phone nothing happens; bindResult also hides the button in that case.
            if (v == callButton && StringUtil.isNotEmpty(phone)) {
                Uri uri = Uri.parse("tel:" + phone);
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(it);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.entity_topic_fragment;
    }

    @Override
    public void onViewState(Bundle outState) {
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (HttpUtil.isNetworkAvailable(context)) {
            noNetworkView.setVisibility(View.GONE);
            // Example: first resume with id 42 calls loadInfo; after a success, later resumes only
            // show the content again without fetching. An id of 0 shows the still-hidden scroll
            // view with nothing loaded.
            if (!loadSucceeded && entityId > 0) {
                loadInfo();
            } else {
                scrollView.setVisibility(View.VISIBLE);
                noNetworkView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
            }
        } else {
            scrollView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
        }
    }

    EntityDoubleAdapter$TouchItemCallBack touchCallback = new EntityDoubleAdapter$TouchItemCallBack() {
        @Override
        public void onItemTouched(int firstPosition, int secondPosition, long good_id) {
            // Only firstPosition is used, as an index into goods; a negative value means no item
            // was hit, and secondPosition and good_id are ignored.
            if (firstPosition >= 0) {
                Intent intent = new Intent(EntityFromActivity.this.context, EntityInfoActivity.class);
                intent.putExtra(Constants.nidKey, goods.get(firstPosition).getId());
                startActivity(intent);
            }
        }
    };

    final void loadInfo() {
        // Neither task may run alongside the other; when one is busy, the refresh spinner is still
        // stopped so the pull gesture does not stay pending.
        if (!isTaskBusy(infoTask) && !isTaskBusy(moreTask)) {
            infoTask = new GetInfoTask(EntityFromActivity.this);
            infoTask.execute();
        } else {
            scrollView.onRefreshComplete();
            if (!HttpUtil.isNetworkAvailable(context)) {
                scrollView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.VISIBLE);
            }
        }
    }

    // Also reports busy (and shows a toast) when there is no network.
    public boolean isTaskBusy(AsyncTask<?, ?, ?> asyncTask) {
        if (!HttpUtil.isNetworkAvailable(context)) {
            ToastHelper.showToastRes(R.string.error_network);
            return true;
        }
        // Only a RUNNING task counts as busy; a pending or finished task can be replaced.
        return asyncTask != null
                && asyncTask.getStatus() == AsyncTask.Status.RUNNING;
    }

    private class GetInfoTask extends AsyncTask<Void, Void, Integer> {
        final EntityFromActivity activity;

        GetInfoTask(EntityFromActivity activity1) {
            super();
            activity = activity1;
        }

        protected void onPreExecute() {
            // The progress dialog is shown after this check either way; onCancelled dismisses it
            // on cancel and handleResult does so on completion.
            if (!HttpUtil.isNetworkAvailable(context)) {
                ToastHelper.showToastRes(R.string.error_network);
                cancel(true);
            }
            Progress.show(context, null);
        }

        protected Integer doInBackground(Void... params) {
            return this.loadGoods(params);
        }

        protected void onPostExecute(Integer result) {
            this.handleResult(result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Progress.dismiss();
        }

        /**
         * Runs off the UI thread. page and hasMore are reset before the request, so a failed or
         * empty reply leaves no further pages. Example: pageCount 3 sets hasMore true.
         */
        protected Integer loadGoods(Void[] params) {
            fetchedGoods.clear();
            page = 1;
            hasMore = false;
            result = HttpManager.getEntityArticles( UserHelper.getUserId(),entityId, page);
            if (result.getCode() == 0 && result.getComments() != null && result.getComments().size() > 0) {
                fetchedGoods.addAll(result.getComments());
                if (result.getPageCount() > page) {
                    hasMore = true;
                }
            }
            // Only the code is returned; handleResult reads the message and data from the shared
            // result field.
            return result.getCode();
        }

        protected void handleResult(Integer result) {
            super.onPostExecute(result);
            Progress.dismiss();
            scrollView.onRefreshComplete();
            // A nonzero code shows the server message, or a generic text when it is empty.
            // loadSucceeded false makes the next onResume retry. A code of 0 with no goods still
            // counts as success.
            if (result != 0) {
                if (StringUtil.isEmpty(EntityFromActivity.this.result.getMessage())) {
                    ToastHelper.showToast(getResources().getString(R.string.content_double_list_empty));
                } else {
                    ToastHelper.showToast(EntityFromActivity.this.result.getMessage());
                }
                loadSucceeded = false;
            } else {
                loadSucceeded = true;
                bindResult(EntityFromActivity.this.result, true);
            }
            if (loadSucceeded) {
                scrollView.setVisibility(View.VISIBLE);
                noNetworkView.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                // After a successful refresh the view returns to the top so the new first page is
                // in sight.
                scrollView.smoothScrollTo(0, 0);
            } else {
                scrollView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        }

    }

    private void bindResult(ReturnEntityObject result, boolean counting) {
        // true (refresh) empties the grid first so page 1 replaces the old items; false (next
        // page) keeps them and appends. Example: 20 items shown, a refresh returning 10 leaves 10,
        // and a next page of 10 then makes 20.
        if (counting) {
            goods.clear();
            adapter.setGoods(goods);
            adapter.notifyDataSetChanged();
        }
        titleView.setText(result.getTitle());
        if (StringUtil.isNotEmpty(result.getContent())) {
            subtitleView.setText(result.getContent());
            subtitleLayout.setVisibility(View.VISIBLE);
        } else {
            subtitleLayout.setVisibility(View.GONE);
        }
        // Every bind sets the header fields again from the newest response, next-page responses
        // included.
        photoUrl = result.getPhotoUrl();
        if (StringUtil.isNotEmpty(photoUrl)) {
            // A new loader is made on each bind with a photo URL; its listener only targets
            // photoView.
            imageLoader = new SyncImageLoader();
            imageLoader.loadImage(0, photoUrl, imageListener, true);
        }
        infoView.setText(result.getInfo());
        // The adapter is refreshed when the response carries goods. An empty later page leaves the
        // grid as it was.
        if (result.getComments() != null && result.getComments().size() > 0) {
            goods.addAll(fetchedGoods);
            adapter.setGoods(goods);
            adapter.notifyDataSetChanged();
        }


        // Stored in the field so callClickListener dials the number from the latest response.
        phone = result.getPhone();
        if(StringUtil.isNotEmpty(phone)) {
            callButton.setVisibility(View.VISIBLE);
        } else {
            callButton.setVisibility(View.GONE);
        }

        setTitle("作者");
    }

    final void loadMore() {
        // At most 26 pages are ever loaded: the check passes while page is 25, that request asks
        // for page 26, and a success moves page to 26, which blocks further loads. A running task,
        // no network (isTaskBusy), a refresh under way (both write result and fetchedGoods), or
        // hasMore false also skip the load silently.
        if (!isTaskBusy(moreTask) && !isTaskBusy(infoTask) && hasMore && page <= 25) {
            moreTask = new MoreRefreshTask(this);
            moreTask.execute();
        }
    }

    private class MoreRefreshTask extends AsyncTask<Void, Void, Integer> {
        final EntityFromActivity activity;

        MoreRefreshTask(EntityFromActivity activity1) {
            super();
            activity = activity1;
        }

        /**
         * Unlike a refresh, no progress dialog is shown, and a failure only shows a toast.
         */
        protected void onPreExecute() {
            if (!HttpUtil.isNetworkAvailable(context)) {
                ToastHelper.showToastRes(R.string.error_network);
                cancel(true);
            }
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return this.loadMoreGoods(params);
        }

        @Override
        protected void onPostExecute(Integer result) {
            this.handleMoreResult(result);
        }

        protected Integer loadMoreGoods(Void... params) {
            // Both tasks clear fetchedGoods before fetching, so it only ever holds the latest
            // page. bindResult appends it to goods, and it is never used as the full list. The
            // two tasks never run together, so neither overwrites what the other binds.
            fetchedGoods.clear();
            // Asks for page + 1 but only advances page on a non-empty success, so a failed load
            // asks for the same page the next time the bottom is reached. Example: page 2 with
            // pageCount 3 requests page 3, page becomes 3, and hasMore turns false.
            result = HttpManager.getEntityArticles(UserHelper.getUserId(), entityId, page + 1);
            if (result.getCode() == 0 && result.getComments() != null && result.getComments().size() > 0) {
                fetchedGoods.addAll(result.getComments());
                page += 1;
                if (result.getPageCount() > page) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            }
            return result.getCode();
        }

        @SuppressLint("ShowToast")
        protected void handleMoreResult(Integer result) {
            super.onPostExecute(result);
            // A failure leaves goods, page, hasMore and loadSucceeded as they were.
            if (result != 0) {
                Toast.makeText(EntityFromActivity.this.context, getString(R.string.content_double_list_empty), Toast.LENGTH_SHORT).show();
            } else {
                bindResult(EntityFromActivity.this.result, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null checks cover the case where initData never ran; otherwise the adapter and both
        // lists are emptied.
        if (adapter != null) {
            adapter.clear();
        }
        if (goods != null) {
            goods.clear();
        }
        if (fetchedGoods != null) {
            fetchedGoods.clear();
        }
    }

    @Override
    public void inject(ActivityComponent cmp) {
        // Hands this activity to the dependency component so its injected members are filled in.
        cmp.injectEntityFromActivity(this);
    }
}
