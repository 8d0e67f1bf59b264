/*
 * Shows short text messages at the bottom or centre of the screen, with one slot per position.
 * Each show cancels that position's previous toast, builds a CustomToast or SystemToast depending
 * on whether notifications may be posted, fills a freshly inflated layout with the text and shows
 * it on the main thread. Cancels from other threads are also posted to the main thread, while the
 * field holding the toast is cleared at once.
 */
package extra.i.component.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import extra.i.common.helper.ThreadHelper;
import extra.i.component.R;
import extra.i.component.ui.toast.CustomToast;
import extra.i.component.ui.toast.IToast;
import extra.i.component.ui.toast.SystemToast;
import extra.i.component.ui.toast.ToastCompat;

/**
 * 无气泡的Toast
 */
public class AppToast {

    /**
     * 无气泡的底部Toast
     */
    IToast bottomToast = null;
    /**
     * 无气泡的中间Toast
     */
    IToast centerToast = null;
    /**
     * 底部Toast的视图
     */
    private View bottomView = null;
    /**
     * 中间Toast的视图
     */
    private View centerView = null;

    private Context context;

    private WindowManager windowManager;

    private boolean useSystemToast;

    public AppToast(Context context) {
        // Keeping the application context avoids holding an activity; the window manager is still
        // fetched from the context passed in.
        this.context = context.getApplicationContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Chosen once here, so a later change in notification permission does not switch the toast
        // type.
        useSystemToast = ToastCompat.isPostNotificationAllowed(context);
    }

    private IToast newBottomToast() {
        // Cancelling first keeps at most one bottom toast alive.
        cancelBottom();
        if (!useSystemToast) {
            bottomToast = new CustomToast(context);
        } else {
            bottomToast = new SystemToast(context);
        }
        return bottomToast;
    }

    private IToast newCenterToast() {
        cancelCenter();

        if (!useSystemToast) {
            centerToast = new CustomToast(context);
        } else {
            centerToast = new SystemToast(context);
        }

        return centerToast;
    }

    // 获得底部Toast的视图
    private synchronized View buildBottomView(String text) {
        // After newBottomToast this branch always runs, because cancelBottom cleared the field;
        // the layout is inflated with no parent.
        if (bottomView == null) {
            bottomView = LayoutInflater.from(context).inflate(R.layout.layout_bottom_toast, null);
        }

        // 如果该View已有parent，先从parent中删除
        if (bottomView.getParent() != null) {
            windowManager.removeView(bottomView);
        }

        TextView textTv = (TextView) bottomView.findViewById(R.id.toast_txt);
        textTv.setText(text);
        return bottomView;
    }

    // 获得中间Toast的视图
    private synchronized View buildCenterView(String text) {
        if (centerView == null) {
            centerView = LayoutInflater.from(context).inflate(R.layout.layout_center_toast, null);
        }

        // 如果该View已有parent，先从parent中删除
        if (centerView.getParent() != null) {
            windowManager.removeView(centerView);
        }

        TextView textTv = (TextView) centerView.findViewById(R.id.toast_txt);
        textTv.setText(text);
        return centerView;
    }

    /**
     * 在底部显示弹窗
     *
     * @param info 文字内容
     * @return Toast实例
     */
    public IToast showBottom(String info) {
        IToast toast = newBottomToast();
        toast.setView(buildBottomView(info));
        // Bottom-anchored with a vertical offset of 90; showCenter uses zero offsets.
        toast.setGravity(Gravity.BOTTOM, 0, 90);
        toast.setDuration(0L);
        displayToast(toast);
        return toast;
    }

    /**
     * 在底部显示弹窗
     *
     * @param resid 文字内容
     * @return Toast实例
     */
    public IToast showBottom(int resid) {
        IToast toast = newBottomToast();
        // Same as the String overload after resolving the resource; an unknown id makes getString
        // throw.
        toast.setView(buildBottomView(context.getString(resid)));
        toast.setGravity(Gravity.BOTTOM, 0, 90);
        toast.setDuration(0L);
        displayToast(toast);
        return toast;
    }

    /**
     * 在中间显示弹窗
     *
     * @param info 文字内容
     * @return Toast实例
     */
    public IToast showCenter(String info) {
        IToast toast = newCenterToast();
        toast.setView(buildCenterView(info));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(0L);
        displayToast(toast);
        return toast;
    }

    /**
     * 在中间显示弹窗
     *
     * @param resid 文字内容
     * @return Toast实例
     */
    public IToast showCenter(int resid) {
        IToast toast = newCenterToast();
        toast.setView(buildCenterView(context.getString(resid)));
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(0L);
        displayToast(toast);
        return toast;
    }

    private void displayToast(final IToast toast) {
        // Shows directly when already on the main thread; otherwise posts there, since view work
        // belongs to the main thread.
        if (ThreadHelper.isMainThread()) {
            toast.show();
        } else {
            ThreadHelper.postOnMain(new Runnable() {
                @Override
                public void run() {
                    toast.show();
                }
            });
        }
    }

    /**
     * 关闭底部无气泡的Toast
     */
    public void cancelBottom() {
        if (bottomToast != null) {
            if (ThreadHelper.isMainThread()) {
                bottomToast.cancel();
            } else {
                // Copies the field into a final local because the field is nulled before the
                // posted runnable runs.
                final IToast toast = bottomToast;
                ThreadHelper.postOnMain(new Runnable() {
                    @Override
                    public void run() {
                        toast.cancel();
                    }
                });
            }
            bottomToast = null;
        }
        // Cleared even when no toast exists, forcing the next show to inflate a new view.
        bottomView = null;
    }

    /**
     * 关闭中间无气泡的Toast
     */
    public void cancelCenter() {
        // Mirrors cancelBottom for the centre slot.
        if (centerToast != null) {
            if (ThreadHelper.isMainThread()) {
                centerToast.cancel();
            } else {
                final IToast toast = centerToast;
                ThreadHelper.postOnMain(new Runnable() {
                    @Override
                    public void run() {
                        toast.cancel();
                    }
                });
            }
            centerToast = null;
        }
        centerView = null;
    }
}
