/*
 * Shows and hides a LoadingDialog fragment on an activity and finds it again by one fixed tag, so
 * repeated show calls never stack two dialogs.
 */
package extra.i.component.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import extra.i.component.ui.dialog.LoadingDialog;

/**
 * 加载框助手，每个页面最多一个加载框.
 */
public class LoadingHelper {
    private static final String TAG = "loading_dialog";

    public static void show(FragmentActivity activity) {
        // A null or finishing activity gets no dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(TAG) == null) {
            new LoadingDialog().show(fm, TAG);
        }
    }

    public static void hide(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        // instanceof is false for a null lookup, so hide() does nothing when no dialog is showing.
        if (fragment instanceof LoadingDialog) {
            ((LoadingDialog) fragment).dismiss();
        }
    }
}
