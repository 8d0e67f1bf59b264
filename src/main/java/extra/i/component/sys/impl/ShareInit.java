/*
 * Registers the app id and secret of each share platform with the Umeng social SDK, reading them
 * from string resources, and turns off the SDK's dialog.
 */
package extra.i.component.sys.impl;

import android.content.Context;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

import extra.i.component.sys.IAppInit;
import extra.i.shiju.R;

public class ShareInit implements IAppInit {
    @Override
    public void init(Context context) {
        Config.dialogSwitch = false; // 关闭alert提示框
        PlatformConfig.setWeixin(context.getString(R.string.wechat_app_id) ,context.getString(R.string.wechat_app_secret  ));
        PlatformConfig.setSinaWeibo(context.getString(R.string.weibo_app_id) , context.getString(R.string.weibo_app_secret));
        PlatformConfig.setQQZone(context.getString(R.string.qq_app_key) , context.getString(R.string.qq_app_secret));
    }
}
