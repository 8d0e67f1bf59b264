/*
 * Base for support fragments. onCreate injects dependencies and obtains the view delegate, and
 * onCreateView builds the page from it once, handing the same view back on later calls while
 * caching is on. Teardown waits for onDestroy, which unbinds and destroys the delegate, cancels
 * tasks and HTTP calls through cleanup, and detaches and clears the cached view. Loading
 * indicators go to the host activity, activity results and saved state pass to the delegate, and
 * the page tag is built from the host BaseActivity's refer page.
 */
package extra.i.component.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import extra.i.component.cdi.CDI;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.constants.Logs;
import extra.i.component.helper.HttpHelper;
import extra.i.component.helper.LoadingHelper;
import extra.i.component.helper.TaskHelper;

public abstract class BaseFragment extends Fragment implements IFragment, ILoading {
    //当前view
    protected View view;
    /**
     * Set in onCreate from getViewDelegate and cleared in onDestroy; while it is null,
     * onCreateView falls back to the default fragment view.
     */
    private BaseViewDelegate viewDelegate;
    /**
     * Written only in onAttach and, being private, kept after detach, so getAttachedActivity can
     * return the previous host.
     */
    private Activity hostActivity;

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentComponent component = CDI.fragmentComponent(this);
        inject(component);
        viewDelegate = getViewDelegate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = null;
        if (isViewCacheEnabled() && view != null) {
            result = view;
            // A fragment attached again gets its cached view back: it leaves the frame it had.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else if (viewDelegate == null) {
            Logs.base.log("视图代理类为空");
            // Fragment's default returns null, so in this case the fragment shows no view.
            result = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // The delegate inflates into container, runs its onCreate, and then restores from
            // savedInstanceState and getArguments(); the resulting root is cached in view.
            viewDelegate.inflateView(inflater, container, savedInstanceState);
            //onViewCreated
            //一些页面数据的处理
            viewDelegate.onCreate(savedInstanceState);
            view = viewDelegate.getView();
            // For "app/Orders" and tag "list", the tag is "app/Orders/list"; a fragment added
            // without a tag gets "app/Orders/null".
            String pageTag =  getPageTag();
            if (pageTag != null){
                applyTag(view,pageTag);
            }
            viewDelegate.restoreState(savedInstanceState, getArguments());
            result = view;
        }
        return result;
    }

    /**
     * 递归遍历子视图
     * @param view
     * @param pageTag
     */
    private void applyTag(View view, String pageTag) {
        // Visits the view and each descendant depth-first with the same pageTag; a view that is
        // not a ViewGroup ends the recursion.
        if (view instanceof ViewGroup){
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                applyTag(vg.getChildAt(i),pageTag);
            }
        }
    }

    @Override
    public void onDestroy() {

        // Unbinding waits until onDestroy, so bindings stay valid for the cached view between
        // onDestroyView and the next onCreateView.
        if (viewDelegate != null) {
            viewDelegate.unbindViews();
            viewDelegate.onDestroy();
            viewDelegate = null;
        }
        //取消任务和请求
        cleanup();

        if (view != null) {
            // The cached view is taken out of its parent before being dropped; the parent is cast
            // to ViewGroup.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            view = null;
        }
        // super.onDestroy runs last, after all of this class's cleanup.
        super.onDestroy();
    }

    /**
     * Cancels by getGroupName. Subclasses overriding this should keep these calls.
     */
    protected void cleanup() {
        //取消所有任务
        TaskHelper.cancel(getGroupName());
        //取消所有http
        HttpHelper.cancel(getGroupName());
    }

    @Override
    public String getGroupName() {
        // The simple class name is shared by every instance of one fragment class, so cleanup in
        // any instance cancels that shared group.
        return getClass().getSimpleName();
    }

    /**
     * 是否支持page缓存
     *
     * @return
     */
    protected boolean isViewCacheEnabled() {
        // Returning false makes onCreateView rebuild the view through the delegate each time.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public String getPageTag() {
        // The host must be a BaseActivity, or the cast throws ClassCastException.
        String pTag = ((BaseActivity)getActivity()).getReferPage();
        return  pTag == null ? null : pTag + "/" +getTag();
    }

    @Override
    public void showLoading() {
        // Shown on the host activity, so this needs the fragment to be attached.
        LoadingHelper.show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingHelper.hide(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewDelegate != null) {
            viewDelegate.saveState(outState);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = activity;
    }

    public Activity getAttachedActivity() {
        return hostActivity;
    }

    /**
     * Called in onCreate before getViewDelegate, so injected fields can be used when the delegate
     * is built.
     */
    public abstract void inject(FragmentComponent component);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the framework to dispatch window insets again, now to the new view.
        view.requestApplyInsets();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (viewDelegate != null) {
            viewDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }
}
