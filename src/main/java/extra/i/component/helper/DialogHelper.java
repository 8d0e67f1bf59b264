/*
 * Builds and shows the app's dialogs on a given FragmentActivity, using CommonDialog and the
 * builders for list, image preview and download dialogs. The update dialog starts a
 * DownloadProgressDialog for the update URL. The login-error dialog calls UserHelper.logout when
 * its only button is pressed. The other helpers mostly pass on a title, message, gravity, buttons
 * or list data, and return the shown dialog so the caller can keep it or dismiss it.
 */
package extra.i.component.helper;

import extra.i.shiju.R;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import extra.i.component.base.IDialog;
import extra.i.component.ui.dialog.CommonDialog;
import extra.i.component.ui.dialog.DownloadProgressDialog;
import extra.i.component.ui.dialog.ImagePreviewDialog;
import extra.i.component.ui.dialog.ListBottomDialog;
import extra.i.component.ui.dialog.ListBottomDialog$ListAdapter;
import extra.i.component.ui.dialog.ListBottomDialog$OnItemClickListener;
import extra.i.component.ui.dialog.ListBottomWithImgDialog;
import extra.i.component.ui.dialog.ListBottomWithImgDialog$ListAdapter;
import extra.i.component.ui.dialog.ListBottomWithImgDialog$OnItemClickListener;
import extra.i.oldCode.model.BaseInfo;
import extra.i.shiju.common.model.AppUpdate;

import java.util.List;

public class DialogHelper {

    public synchronized static void showUpdateDialog(final FragmentActivity activity, final AppUpdate appUpdate) {
        // Any force-update value other than "y", including null, shows a later button and an
        // update button, while "y" shows only the update button. In both branches
        // setCancelable(false) is applied to the dialog that show returns.
        if (!"y".equals(appUpdate.getForceUpdate())) {
            CommonDialog.with(activity)
                    .setTitle("\u7248\u672c\u66f4\u65b0")
                    .setMessage(appUpdate.getContent())
                    .setButtons(new CommonDialog.CustomerDialogBtn(R.string.dialog_btn_later), new CommonDialog.CustomerDialogBtn(R.string.dialog_btn_update) {
                        @Override
                        public boolean onClick(IDialog dialog) {
                            // Opens the download dialog for this update's URL on the same
                            // activity.
                            DownloadProgressDialog.with(activity).setUrl(appUpdate.getDownloadUrl()).build();
                            return true;
                        }
                    }).show().setCancelable(false);
        } else {
            CommonDialog.with(activity)
                    .setTitle("\u7248\u672c\u66f4\u65b0")
                    .setMessage(appUpdate.getContent())
                    .setButtons(new CommonDialog.CustomerDialogBtn(R.string.dialog_btn_update) {
                        @Override
                        public boolean onClick(IDialog dialog) {
                            DownloadProgressDialog.with(activity).setUrl(appUpdate.getDownloadUrl()).build();
                            return true;
                        }
                    }).show().setCancelable(false);
        }
    }

    public synchronized static void showLoginErrorDialog(final FragmentActivity activity) {
        CommonDialog.with(activity).setTitle("\u767b\u5f55\u5f02\u5e38")
                .setMessage("\u53d1\u73b0\u60a8\u7684\u8d26\u53f7\u5728\u522b\u7684\u8bbe\u5907\u4e0a\u767b\u5f55\uff0c\u5982\u679c\u4e0d\u662f\u60a8\u81ea\u5df1\u7684\u884c\u4e3a\u8bf7\u53ca\u65f6\u4fee\u6539\u5bc6\u7801\u3002")
                .setButtons(new CommonDialog.CustomerDialogBtn(R.string.dialog_btn_relogin) {
                    @Override
                    public boolean onClick(IDialog dialog) {
                        // The relogin button is the only button, and pressing it runs
                        // UserHelper.logout.
                        UserHelper.logout();
                        return true;
                    }
                }).show().setCancelable(false);
    }


    public static CommonDialog showCommonDialog(FragmentActivity activity, String title, CharSequence message, final int gravity, CommonDialog.DialogBtn... btns) {
        // Unlike showCommonDialogByRes, this sets a title. It returns the dialog that was shown.
        return CommonDialog.with(activity)
                .setTitle(title)
                .setMessage(message)
                .setGravity(gravity)
                .setButtons(btns)
                .show();
    }

    public static CommonDialog showCommonDialogByRes(FragmentActivity activity, int messageId, int gravity, CommonDialog.DialogBtn... btns) {
        // The message comes from the string resource, resolved on the activity. No title is set.
        return CommonDialog.with(activity)
                .setGravity(gravity)
                .setMessage(activity.getString(messageId))
                .setButtons(btns)
                .show();
    }

    public static ListBottomDialog showListBottomDialog(FragmentActivity activity, String title, List<String> lists, final int gravity, ListBottomDialog$OnItemClickListener onItemClickListener) {
        // Wraps the strings in a ListBottomDialog adapter with the given gravity, and attaches the
        // click listener.
        return ListBottomDialog.builder(activity).setTitle(title).setAdapter(new ListBottomDialog$ListAdapter(activity, lists, gravity), onItemClickListener).show();
    }

    public static ImagePreviewDialog showImagePreviewDialog(FragmentActivity activity, String path) {
        return ImagePreviewDialog.createBuilder(activity, path).build();
    }

    public static void dismissDialog(FragmentManager fm, String tag) {
        // Does nothing when no fragment has the tag or the fragment is not a DialogFragment,
        // because instanceof is false for null.
        Fragment f = fm.findFragmentByTag(tag);
        if (f instanceof DialogFragment) {
            ((DialogFragment) f).dismiss();
        }
    }


    public static ListBottomWithImgDialog showListBottomWithImgDialog(FragmentActivity activity, String title, List<BaseInfo> lists, int gravity, ListBottomWithImgDialog$OnItemClickListener onItemClickListener) {
        // Same as showListBottomDialog, but the items are BaseInfo records shown through the image
        // list adapter.
        return ListBottomWithImgDialog.builder(activity).setTitle(title).setAdapter(new ListBottomWithImgDialog$ListAdapter(activity, lists, gravity), onItemClickListener).show();
    }
}
