/*
 * Base for dialog fragments. onCreate applies the base_dialog style, injects dependencies and
 * obtains the view delegate; onCreateView builds the content from that delegate once and, while
 * caching is on, returns the cached view on later calls. Bindings are dropped in onDestroyView,
 * while the delegate, the cached view, tasks and HTTP calls are released in onDestroy, keyed by
 * the simple class name. Cancel events pass on to cancelListener, dismiss is ignored when the
 * dialog is hidden or the activity is finishing, and closeIfRebuilt removes a dialog rebuilt
 * without its builder.
 */
package extra.i.component.base;

import extra.i.shiju.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import extra.i.component.cdi.CDI;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.constants.Logs;
import extra.i.component.helper.HttpHelper;
import extra.i.component.helper.LoadingHelper;
import extra.i.component.helper.TaskHelper;

/**
 * ======================================================
 * =                                                    =
 * = Description:	    dialogfragment基类       	         =
 * =                                                    =
 * =                                                    = 
 * =                                                    =
 * ======================================================
 */

public abstract class BaseDialogFragment extends DialogFragment implements IDialog, IFragment, ILoading {

    /**
     * Forwarded from onCancel when non-null.
     */
    private DialogInterface.OnCancelListener cancelListener;

    /**
     * The root built by the delegate. It survives onDestroyView so the next onCreateView can
     * return it, and is cleared only in onDestroy.
     */
    protected View view;
    private BaseViewDelegate viewDelegate;

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * Does nothing by default; it runs in onCreate before getViewDelegate, so subclasses can use
     * injected fields in the delegate.
     */
    public void inject(FragmentComponent fragmentComponent) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.base_dialog);
        FragmentComponent component = CDI.fragmentComponent(this);
        inject(component);
        viewDelegate = getViewDelegate();
    }

    /**
     * Three cases. With caching on and a view already built, that view is returned untouched. With
     * no delegate, the default view is used. Otherwise the delegate inflates into container, runs
     * its onCreate, and restores state from savedInstanceState and getArguments().
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = null;
        if (isViewCacheEnabled() && view != null) {
            result = view;
        } else if (viewDelegate == null) {
            Logs.base.log("视图代理类为空");
            // Fragment's default onCreateView returns null, so the dialog gets no content from
            // here.
            result = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            viewDelegate.inflateView(inflater, container, savedInstanceState);
            //onViewCreated
            //一些页面数据的处理
            viewDelegate.onCreate(savedInstanceState);
            view = viewDelegate.getView();
            // For refer page "app/Orders" and fragment tag "pay", the page tag is
            // "app/Orders/pay".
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
     * Visits the view and every descendant depth-first, passing pageTag down unchanged; a view
     * that is not a ViewGroup ends the recursion.
     */
    private void applyTag(View view, String pageTag) {
        if (view instanceof ViewGroup){
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                applyTag(vg.getChildAt(i),pageTag);
            }
        }
    }

    /**
     * Returning false makes onCreateView rebuild the view through the delegate every time.
     */
    protected boolean isViewCacheEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        // The delegate's onDestroy runs after super.onDestroy. The group name is the simple class
        // name, so every instance of one class shares it.
        super.onDestroy();
        if (viewDelegate != null) {
            viewDelegate.onDestroy();
            viewDelegate = null;
        }
        view = null;
        //取消所有任务
        TaskHelper.cancel(getGroupName());
        //取消所有http
        HttpHelper.cancel(getGroupName());
    }

    @Override
    public String getGroupName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onDestroyView() {
        // Only the bindings are dropped here; the delegate and the cached view stay for a later
        // onCreateView.
        super.onDestroyView();
        if (viewDelegate != null) {
            viewDelegate.unbindViews();
        }
    }

    @Override
    public abstract BaseViewDelegate getViewDelegate();

    public String getPageTag() {
        // The host must be a BaseActivity, or the cast throws ClassCastException.
        String pTag = ((BaseActivity)getActivity()).getReferPage();
        return  pTag == null ? null : pTag + "/" +getTag();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showLoading() {
        LoadingHelper.show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingHelper.hide(getActivity());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    /**
     * Does nothing when no dialog exists; otherwise the dialog's cancel reaches onCancel and,
     * through it, cancelListener.
     */
    public void cancel() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * A dialog that the system rebuilt (rotation, process restore) has lost the builder it was
     * shown with: it is closed, and true tells the caller to set nothing up.
     */
    protected boolean closeIfRebuilt(Object builder) {
        if (builder == null) {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
        return builder == null;
    }

    @Override
    public void dismiss() {
        // isVisible() is false when the fragment is not added, so getActivity() is reached only
        // while attached; in all other cases the call is silently dropped.
        if (isVisible() && !getActivity().isFinishing()) {
            super.dismiss();
        }
    }
}
