/*
 * Stores itself in a static field for app-wide Context access, runs the listed AppInitInits steps
 * in the order given, then starts JPush; the ready flag is only read and written through its
 * accessors.
 */
package extra.i.shiju;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import extra.i.component.sys.AppInitInits;

/**
 * 应用入口：框架（上下文、日志、注入、解析）先于一切初始化，再装异常处理、统计、分享和推送
 */
public class App extends Application {
    private static App app;
    /**更新下载是否就绪*/
    private boolean ready;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init steps run, so getAppContext is already non-null while they execute.
        app = this;
        AppInitInits.doInit(this, AppInitInits.framework, AppInitInits.crash, AppInitInits.umeng, AppInitInits.share);
        JPushInterface.init(this);
    }

    public static Context getAppContext() {
        return app;
    }

    public boolean getReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
