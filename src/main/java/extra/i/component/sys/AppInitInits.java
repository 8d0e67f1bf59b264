/*
 * Named start-up steps, each holding one IAppInit instance for the life of the process. doInit
 * runs the chosen steps in the order given and logs each step's time.
 */
package extra.i.component.sys;

import android.content.Context;

import extra.i.component.constants.Logs;
import extra.i.component.sys.impl.CrashHandlerInit;
import extra.i.component.sys.impl.FrameworkInit;
import extra.i.component.sys.impl.ShareInit;
import extra.i.component.sys.impl.UmengAnalyticsInit;

public enum AppInitInits {
    framework("框架",new FrameworkInit()),
    crash("异常",new CrashHandlerInit()),
    umeng(new UmengAnalyticsInit()),
    share(new ShareInit());

    private String name ;
    private IAppInit iAppInit ;

    AppInitInits(IAppInit iAppInit) {
        this.iAppInit = iAppInit;
    }

    AppInitInits(String name, IAppInit iAppInit) {
        this.name = name;
        this.iAppInit = iAppInit;
    }

    public String getName(){
        // Steps built without a label fall back to the constant's own name, for example umeng.
        return this.name == null ? super.name() : name ;
    }

    public static void doInit(Context context , AppInitInits... items) {
        if (items != null) {
            long start = System.currentTimeMillis() ;
            for (AppInitInits item : items) {
                item.iAppInit.init(context);
                long end = System.currentTimeMillis() ;
                Logs.base.log("%s耗时：%d" , item.getName() , (end-start)) ;
                // Resetting start makes each logged time cover only its own step: steps of 30 and
                // 50 ms log 30 and 50, not 30 and 80.
                start = end ;
            }
        }
    }
}
