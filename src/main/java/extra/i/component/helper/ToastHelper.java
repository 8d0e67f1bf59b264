/*
 * Forwards to a shared AppToast taken from CDIHelper. The plain methods show text or a string
 * resource at the bottom, the Alt variants show it centered, and each returns the IToast handle.
 */
package extra.i.component.helper;

import extra.i.component.ui.AppToast;
import extra.i.component.ui.toast.IToast;

/**
 * toast 助手.
 */
public class ToastHelper {
    private static AppToast appToast = CDIHelper.getInstance().appToast;

    public static IToast showToastRes(int res) {
        return appToast.showBottom(res);
    }

    public static IToast showToast(String msg) {
        return appToast.showBottom(msg);
    }

    public static IToast showAltToastRes(int res) {
        return appToast.showCenter(res);
    }

    public static IToast showAltToast(String msg) {
        return appToast.showCenter(msg);
    }
}
