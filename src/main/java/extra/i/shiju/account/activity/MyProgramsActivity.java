/*
 * Lists the user's programs page by page in a pull-to-refresh list. initListView wires the adapter
 * and a refresh listener, then starts a pull refresh. Each load builds a page callback and a
 * background task for one page number and runs them through TaskHelper. The task writes
 * currentPage and hasMore on the activity, and the listener and the success result read them back
 * for the next pull-up and the end flag. Every resume reloads page 1, and refreshData lets the
 * home screen trigger the same pull refresh.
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
import extra.i.shiju.home.adapter.MyProgramsAdapter;

public class MyProgramsActivity extends TempBaseActivity implements HomeActivity$OnRefreshData {

    public static final String TAG = MyProgramsActivity.class.getSimpleName();

    private MyProgramsAdapter adapter;

    /**
     * Written by the background task after each non-empty page; when it is false, the delivered
     * page is marked as the end.
     */
    protected boolean hasMore = false;
    /**
     * The last page number that came back with rows; a pull-up requests currentPage + 1.
     */
    protected int currentPage = 1;


    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullToRefreshListView;

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.injectMyProgramsActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_programs;
    }

    @Override
    public void onViewState(Bundle savedInstanceState) {
        setTitle("我的数据");
        initListView();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 is reloaded each time the screen resumes, so returning to it shows fresh data.
        loadData(1);
    }

    private void initListView() {
        pullToRefreshListView.setScrollLoadEnabled(true);
        ListView lv = (ListView) pullToRefreshListView.getRefreshableView();
        lv.setClipToPadding(true);
        lv.setPadding(0, 0, 0, 0);
        adapter = new MyProgramsAdapter(this);
        lv.setAdapter(adapter);
        pullToRefreshListView.setOnRefreshListener(new MyProgramsActivity$1(this));
        pullToRefreshListView.doPullRefreshing(true, 100L);
    }

    public void loadData(int count) {
        // A new callback is built for each request so that it carries the page number that decides
        // whether an empty result counts as an empty list.
        requestPage(count, new MyProgramsActivity$2(this, pullToRefreshListView, adapter, aboveView, count));
    }

    public void requestPage(final int page, PageCallback callback) {
        TaskHelper.execute("MyProgramsActivity", "myProjects", new MyProgramsActivity$3(this, page), callback);
    }

    @Override
    public void refreshData() {
        // The null check covers calls that arrive before the views are bound or after unbind has
        // cleared the field.
        if (pullToRefreshListView != null) {
            pullToRefreshListView.doPullRefreshing(true, 100L);
        }
    }

}
