/*
 * Shows a dialog announcing a new test build. It lists the build number, build time and remote app
 * version, each highlighted through colorText and joined with HTML line breaks. Both buttons run
 * the optional SDK init, but only the update button also starts the package download.
 */
package extra.i.shiju.common.util;

import extra.i.shiju.R;
import android.app.Activity;
import android.text.Html;

import extra.i.component.base.BaseActivity;
import extra.i.component.helper.DialogHelper;
import extra.i.component.helper.UIHelper;
import extra.i.component.ui.dialog.CommonDialog;
import extra.i.shiju.common.model.BuildNumber;

public class JenkinsBuildUtil {

    public static void showNewBuildDialog(Activity activity,BuildNumber buildNumber,final boolean initSdk){
        StringBuilder sb=new StringBuilder();
        sb.append("检测到测试包有新的构建版本可供更新");
        sb.append("<br>");
        sb.append("构建版本号: ").append(UIHelper.colorText("#5db826", buildNumber.getBuildNumber()));
        sb.append("<br>");
        sb.append("构建时间为: ").append(UIHelper.colorText("#5db826", buildNumber.getBuildTime()));
        sb.append("<br>");
        sb.append("远端APP版本号为: ").append(UIHelper.colorText("#5db826", buildNumber.getAppVersion()));

        // The activity must be a BaseActivity, or the cast throws ClassCastException. Because
        // setCancelable(false) is set, the dialog can only be left through one of its two buttons.
        DialogHelper.showCommonDialog(((BaseActivity)activity), "发现新的构建版本", Html.fromHtml(sb.toString()), 16, new CommonDialog.DialogBtn[]{
                new JenkinsBuildUtil$1(initSdk, activity),
                new JenkinsBuildUtil$2(R.string.dialog_btn_update, initSdk, activity)}).setCancelable(false);
    }
}
