/*
 * Bottom sheet offering share platforms and relaying the outcome: onViewState fills the injected
 * adapter with every SharePlatForm value and attaches the selection handler, and as
 * UMShareListener the dialog receives the result of the ShareAction started from that handler.
 * Each result callback forwards to the builder's listener on the main thread, calling directly
 * when already there and posting a runnable otherwise. The builder has to be set by
 * ShareDialog$Builder.build before the view is set up.
 */
package extra.i.component.ui.dialog;

import extra.i.R;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.GridView;

import butterknife.Bind;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import extra.i.common.helper.ThreadHelper;
import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.component.cdi.cmp.FragmentComponent;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.share.ShareAdapter;
import extra.i.component.share.SharePlatForm;

import javax.inject.Inject;

public class ShareDialog extends BaseDialogFragmentWithDelegate implements UMShareListener
{

    /**
     * Entry point for callers: returns a new builder, and nothing is shown until its build runs.
     */
    public static ShareDialog$Builder builder(FragmentActivity activity)
    {
        return new ShareDialog$Builder(activity);
    }

    @Bind({R.id.gridView})
    GridView gridView;
    /**
     * Filled by ShareDialog_MembersInjector through inject, and must be present by the time
     * onViewState uses it.
     */
    @Inject
    ShareAdapter adapter;

    /**
     * Set by ShareDialog$Builder.build; read by the result callbacks for the listener and by the
     * platform handler for the model.
     */
    ShareDialog$Builder builder;

    @Override
    public int getLayoutId()
    {
        return R.layout.share_dlg;
    }

    @Override
    public void inject(FragmentComponent component)
    {
        component.inject(this);
    }

    @Override
    public void onViewState(Bundle savedInstanceState)
    {
        // Stops before touching the adapter when closeIfRebuilt returns true.
        if (closeIfRebuilt(builder)) return;
        adapter.addAll(SharePlatForm.values());
        gridView.setAdapter(adapter);
        adapter.setSelectListener(new ShareDialog$1(this));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The window attributes are edited in place once the dialog exists, to open it at the
        // bottom at full screen width with the picker animation.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.windowAnimations = R.style.PickerDialogStyle; // 添加动画
        params.gravity = Gravity.BOTTOM;
        params.width = DeviceHelper.getScreenWidth(getActivity());
    }

    @Override
    public void onResult(SHARE_MEDIA share_media)
    {
        // The listener is optional, so with none set a successful share reports nothing.
        if(builder.listener != null)
        {
            // Runs inline on the main thread; otherwise ShareDialog$2 makes the same call there.
            if(ThreadHelper.isMainThread())
            {
                builder.listener.onSuccess();
            }
            else
            {
                ThreadHelper.runOnMainThread(new ShareDialog$2(this));
            }

        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable)
    {
        // With no listener set a failed share reports nothing; off the main thread ShareDialog$3
        // makes the call there.
        if(builder.listener != null)
        {
            if(ThreadHelper.isMainThread())
            {
                builder.listener.onError();
            }
            else
            {
                ThreadHelper.runOnMainThread(new ShareDialog$3(this));
            }
        }
    }

    @Override
    public void onCancel(final SHARE_MEDIA share_media)
    {
        // A cancelled SINA share is reported as onStart and any other cancel as onError;
        // ShareDialog$4 repeats this test for the posted path, so both places must change
        // together.
        if(builder.listener != null)
        {
            if(ThreadHelper.isMainThread())
            {
                if(SHARE_MEDIA.SINA.equals(share_media))
                {
                    builder.listener.onStart();
                }
                else
                {
                    builder.listener.onError();
                }
            }
            else
            {
                ThreadHelper.runOnMainThread(new ShareDialog$4(this, share_media));
            }
        }
    }
}
