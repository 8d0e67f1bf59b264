/*
 * Lets the user pick a server environment and reports the current one. The three labels map to the
 * stored service_type values develop, ceshi and release; getTypeName reads the stored value back
 * to a label, and showSwitcher writes the chosen value, clears the tab and ad caches, refreshes
 * VariantsHelper and logs the user out.
 */
package extra.i.component.http;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.AdapterView;

import extra.i.component.base.IDialog;
import extra.i.component.constants.Logs;
import extra.i.component.helper.DialogHelper;
import extra.i.component.helper.SPHelper;
import extra.i.component.helper.UserHelper;
import extra.i.component.helper.VariantsHelper;
import extra.i.component.ui.dialog.ListBottomDialog$OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class VariantsUtil {

    /**
     * Order matters: the index passed to the dialog listener is looked up in this list.
     */
    private static List<String> createOptions() {
        List<String> options = new ArrayList<>();
        options.add("开发环境");
        options.add("嘉兴环境");
        options.add("线上环境");
        return options;
    }

    public static String getTypeName() {
        final String type = SPHelper.getString4("service_type");
        Logs.serverScheduler.info("type= " + type);
        // An unknown stored value falls back to the first label.
        String typeValue = "开发环境";
        switch (type) {
            case "develop":
                typeValue = "开发环境";
                break;
            case "ceshi":
                typeValue = "嘉兴环境";
                break;
            case "release":
                typeValue = "线上环境";
                break;
        }
        Logs.serverScheduler.info("typeValue= " + typeValue);
        return typeValue;
    }


    public static void showSwitcher(FragmentActivity activity) {
        final List<String> options = createOptions();
        DialogHelper.showListBottomDialog(activity, "请选择切换的环境", options, Gravity.CENTER, new ListBottomDialog$OnItemClickListener() {
            @Override
            public void onItemClick(IDialog dialog, AdapterView<?> adapterView, int index) {
                Logs.serverScheduler.info("choose= " + options.get(index));
                switch (options.get(index)) {
                    case "开发环境":
                        SPHelper.putString2("service_type", "develop");
                        break;
                    case "嘉兴环境":
                        SPHelper.putString2("service_type", "ceshi");
                        break;
                    case "线上环境":
                        SPHelper.putString2("service_type", "release");
                        break;
                }
                // The new type is stored before VariantsHelper.refresh, and the user is logged out
                // last, after both caches are cleared.
                SPHelper.putObject("tab_key", null);//清理缓存
                VariantsHelper.refresh();
                SPHelper.putObject("ad_key", null);
                UserHelper.logout();
            }
        });
    }
}
