/*
 * Wraps the Umeng share SDK: builds a ShareAction for one platform from a ShareModel, and opens
 * the app's ShareDialog with a DefaultShareListener, either for given content or for the app
 * itself.
 */
package extra.i.component.helper;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;

import extra.i.component.share.DefaultShareListener;
import extra.i.component.share.ShareModel;
import extra.i.component.share.SharePlatForm;
import extra.i.component.ui.dialog.ShareDialog;

/**
 * 分享助手.
 */
public class ShareHelper {

    /** 按平台和内容生成友盟分享动作 */
    public static ShareAction buildShareAction(FragmentActivity activity, SharePlatForm platForm, ShareModel model) {
        // A null model yields null, so callers must check before calling share() on the result.
        if (model == null) {
            return null;
        }
        return new ShareAction(activity)
                .setPlatform(platForm.media)
                .withTitle(model.getTitle())
                .withText(model.getContent())
                .withTargetUrl(model.getUrl());
    }

    /** 关闭友盟分享时的提示框 */
    public static void disableDialog(Context context) {
        // Config.dialogSwitch is a static SDK flag, so this affects every later share in the
        // process, whatever context is passed.
        Config.dialogSwitch = false;
    }

    /** 分享app */
    public static void showDefaultShareDialog(FragmentActivity activity) {
        ShareModel model = new ShareModel();
        // Only the title is set, to the app's label; content and URL stay as a new ShareModel
        // leaves them.
        model.setTitle(String.valueOf(activity.getApplicationInfo().loadLabel(activity.getPackageManager())));
        showShareDialogWithModel(activity, model);
    }

    /** 分享指定内容 */
    public static void showShareDialogWithModel(FragmentActivity activity, ShareModel model) {
        ShareDialog.builder(activity).setModel(model).setListener(new DefaultShareListener()).build();
    }

    public static void noop() {
    }
}
