/*
 * Starts Umeng analytics in normal scenario mode, using the app key from the UMENG_APPKEY manifest
 * meta-data and the device channel. It then turns on encryption, turns off debug mode and turns
 * off the SDK's automatic activity duration tracking.
 */
package extra.i.component.sys.impl;

import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.MobclickAgent.EScenarioType;
import com.umeng.analytics.MobclickAgent.UMAnalyticsConfig;

import extra.i.component.constants.Logs;
import extra.i.component.helper.DeviceHelper;
import extra.i.component.helper.SysHelper;
import extra.i.component.helper.UIHelper;
import extra.i.component.sys.IAppInit;
import extra.i.shiju.R;

public class UmengAnalyticsInit implements IAppInit {
    @Override
    public void init(Context context) {
        String key = "" ;
        EScenarioType type = EScenarioType.E_UM_NORMAL ;

        try {
            key = SysHelper.getMetaData("UMENG_APPKEY") ;

            Logs.base.log("UMENG_APPKEY: " + key);

        } catch (PackageManager.NameNotFoundException e) {
            // If the meta-data lookup throws NameNotFoundException, the app name string becomes
            // the key, so analytics still starts.
            key = UIHelper.getString5(R.string.app_name) ;
            e.printStackTrace();
        }
        MobclickAgent.startWithConfigure(new UMAnalyticsConfig(context, key , DeviceHelper.getChannel(), type));
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setDebugMode(false);
        MobclickAgent.openActivityDurationTrack(false);
    }
}
