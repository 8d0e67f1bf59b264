/*
 * Builds the app-wide services from the given context, each @Singleton, so a component calls each
 * provider at most once. The methods chain through their parameters: DaoMaster opens the database,
 * DaoSession comes from it, the three log savers take their DAOs from that session,
 * LogSaverManager registers all three, the request listener wraps the manager, and HttpScheduler
 * joins that listener with the OkHttpClient and the result parser. The other providers stand
 * alone.
 */
package extra.i.component.cdi.cmp;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import de.greenrobot.event.EventBus;

import extra.i.common.event.IEvent;
import extra.i.common.event.impl.EventBusImpl;
import extra.i.common.http.HttpResultParse;
import extra.i.common.http.HttpScheduler;
import extra.i.common.http.IRequestListener;
import extra.i.common.http.impl.okhttp2.OkhttpScheduler;
import extra.i.common.image.ImageDisplayLoader;
import extra.i.common.image.impl.uil.VILImageLoader;
import extra.i.common.parse.IParse;
import extra.i.common.parse.impl.FastJsonParse;
import extra.i.common.thread.task.TaskScheduler;
import extra.i.component.constants.Logs;
import extra.i.component.db.DaoMaster;
import extra.i.component.db.DaoMaster$DevOpenHelper;
import extra.i.component.db.DaoSession;
import extra.i.component.db.ErrorLogDao;
import extra.i.component.db.NetWorkLogDao;
import extra.i.component.db.RuntimeLogDao;
import extra.i.component.helper.SafetyHelper;
import extra.i.component.http.AxdHttpResultParse;
import extra.i.component.http.OkhttpRequestListener;
import extra.i.component.http.VariantsConfigs;
import extra.i.component.log.ErrorLogSaver;
import extra.i.component.log.LogSaverManager;
import extra.i.component.log.NetWorkLogSaver;
import extra.i.component.log.RuntimeLogSaver;
import extra.i.component.ui.AppToast;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

/**App模块*/
@dagger.Module
public class AppModule {

    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    protected AssetManager provideAssetManager() {
        return context.getAssets();
    }

    @Provides
    @Singleton
    protected ImageDisplayLoader provideImageDisplayLoader() {
        // Configures the process-wide ImageLoader: 3 loading threads, a memory cache of 20 percent
        // of the app's available memory, one cached size per image in memory, MD5-named disk
        // files, and a disk cache of 100 * 1024 * 1024 = 104,857,600 bytes.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        builder.threadPoolSize(3);
        builder.memoryCacheSizePercentage(20);
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        builder.diskCacheSize(100 * 1024 * 1024);
        // LIFO starts the most recently queued image load first when more loads are waiting than
        // the three threads can take.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(builder.build());
        //全局默认的图片加载配置
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().
                cacheInMemory(true).
                cacheOnDisk(true).
                delayBeforeLoading(0).
                displayer(new FadeInBitmapDisplayer(300, true, true, false)).
                build();
        // The default display options cache in memory and on disk and fade images in over 300 ms
        // when they come from network or disk, but not from the memory cache.
        return new VILImageLoader(imageLoader, displayImageOptions);
    }

    @Provides
    @Singleton
    protected IEvent provideEventBus() {
        // Wraps EventBus's default instance, so events also reach code that uses
        // EventBus.getDefault() directly.
        return new EventBusImpl(EventBus.getDefault());
    }

    @Provides
    @Singleton
    protected IParse provideParse() {
        return new FastJsonParse();
    }

    @Provides
    @Singleton
    protected HttpResultParse provideHttpResultParse() {
        return new AxdHttpResultParse();
    }

    @Provides
    @Singleton
    protected TaskScheduler provideTaskScheduler() {
        return TaskScheduler.getInstance();
    }

    @Provides
    @Singleton
    protected AppToast provideAppToast() {
        return new AppToast(context);
    }

    @Provides
    @Singleton
    protected VariantsConfigs provideVariantsConfigs() {
        return new VariantsConfigs();
    }

    @Provides
    @Singleton
    protected DaoMaster provideDaoMaster() {
        // Opens or creates axd.db with no cursor factory; getWritableDatabase runs here, on
        // whichever thread first needs a DaoMaster, so that first injection does the disk work.
        DaoMaster$DevOpenHelper helper = new DaoMaster$DevOpenHelper(context, "axd.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster;
    }

    @Provides
    @Singleton
    protected DaoSession provideDaoSession(DaoMaster _daoMaster) {
        // The session is made once from the singleton DaoMaster, so every log saver below shares
        // this one session.
        DaoSession daoSession = _daoMaster.createSession();
        return daoSession;
    }

    @Provides
    @Singleton
    protected RuntimeLogSaver provideRuntimeLogSaver(DaoSession _daoSession) {
        RuntimeLogDao runtimeLogDao = _daoSession.getRuntimeLogDao();
        return new RuntimeLogSaver(runtimeLogDao);
    }

    @Provides
    @Singleton
    protected NetWorkLogSaver provideNetWorkLogSaver(DaoSession _daoSession) {
        NetWorkLogDao netWorkLogDao = _daoSession.getNetWorkLogDao();
        return new NetWorkLogSaver(netWorkLogDao);
    }

    @Provides
    @Singleton
    protected ErrorLogSaver provideErrorLogSaver(DaoSession _daoSession) {
        ErrorLogDao errorLogDao = _daoSession.getErrorLogDao();
        return new ErrorLogSaver(errorLogDao);
    }

    @Provides
    @Singleton
    protected LogSaverManager provideLogSaverManager(RuntimeLogSaver _runtimeLogSaver, NetWorkLogSaver _netWorkLogSaver, ErrorLogSaver _errorLogSaver) {
        // Registers all three savers on LogSaverManager's shared instance; this provider runs once
        // per component, so calling CDI.init again calls register with a second set on the same
        // instance.
        LogSaverManager logSaverManager = LogSaverManager.getInstance();
        logSaverManager.register(_runtimeLogSaver);
        logSaverManager.register(_netWorkLogSaver);
        logSaverManager.register(_errorLogSaver);
        return logSaverManager;
    }

    @Provides
    @Singleton
    protected IRequestListener provideRequestListener(LogSaverManager _logSaverManager) {
        return new OkhttpRequestListener(_logSaverManager);
    }

    @Provides
    @Singleton
    protected HttpScheduler provideHttpScheduler(OkHttpClient _httpClient, IRequestListener _requestListener, HttpResultParse _parse) {
        // The scheduler gets its parser in the constructor and its client and listener through
        // setters, and both are set before it is returned.
        OkhttpScheduler httpScheduler = new OkhttpScheduler(_parse);
        httpScheduler.setClient(_httpClient);
        httpScheduler.setListener(_requestListener);
        return httpScheduler;
    }

    @Provides
    @Singleton
    protected OkHttpClient provideOkHttpClient(AssetManager _assetManager) {
        OkHttpClient client = new OkHttpClient();
        // Connects time out after 90 s; reads and writes time out after 300 s each.
        client.setConnectTimeout(90L, TimeUnit.SECONDS);
        client.setReadTimeout(300L, TimeUnit.SECONDS);
        client.setWriteTimeout(300L, TimeUnit.SECONDS);
        CookieManager cookieManager = new CookieManager();//支持系统级Cookie处理
        // setDefault makes this manager the JVM-wide default, and the same object goes to the
        // client, so the ACCEPT_ALL policy set next applies to both.
        CookieHandler.setDefault(cookieManager);
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        client.setCookieHandler(cookieManager);
        //ssl证书进行设置
        try {
            // Builds an SSL socket factory from the certificate in assets; if opening the asset
            // throws IOException, the error is logged and the client is returned without a custom
            // socket factory.
            client.setSslSocketFactory(SafetyHelper.createSslSocketFactory(_assetManager.open("axd_https.cer")));
        } catch (IOException e) {
            Logs.defaultsScheduler.error("load cer error");
        }

        return client;
    }

}
