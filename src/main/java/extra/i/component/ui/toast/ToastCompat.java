/*
 * Picks a SystemToast when the app may post notifications and a CustomToast otherwise. The choice
 * rests on an AppOpsManager check made through reflection, and it is made once per instance.
 */
package extra.i.component.ui.toast;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

/**
 * Delegates every call to a system toast, or to a window toast when notifications are blocked.
 */
public class ToastCompat implements IToast {
    private static int appOpsState = -1;
    private IToast toast;

    public ToastCompat(Context context) {
        // The choice is fixed at construction; a later change to the notification setting does not
        // affect this instance.
        toast = isPostNotificationAllowed(context) ? new SystemToast(context) : new CustomToast(context);
    }

    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        return toast.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public IToast setDuration(long duration) {
        return toast.setDuration(duration);
    }

    @Override
    public IToast setView(View view) {
        return toast.setView(view);
    }

    @Override
    public void show() {
        toast.show();
    }

    @Override
    public void cancel() {
        toast.cancel();
    }

    /**
     * Looks up the int field OP_POST_NOTIFICATION and the three-argument checkOpNoThrow(op, uid,
     * package) by reflection and calls it for this app. Only MODE_ALLOWED counts as allowed.
     */
    public static boolean isPostNotificationAllowed(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        // Defaults to allowed, and stays so when any reflective step throws, for example when the
        // field or method is absent; in that case the system toast is chosen.
        boolean b = true;
        try {
            Class<?> cls = Class.forName(AppOpsManager.class.getName());
            int nModo = ((Integer) cls.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, ((Integer) cls.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class)).intValue(), Integer
                    .valueOf(uid), pkg)).intValue();
            if (nModo == AppOpsManager.MODE_ALLOWED) {
                b = true;
            } else {
                b = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }
}
