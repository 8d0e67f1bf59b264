/*
 * Root of the injection graph: the builder's AppModule and ManagerModule feed one initialize pass
 * that creates every app-wide provider, each wrapped in ScopedProvider so it yields one instance
 * per component. Dependencies are wired in order: assets before the HTTP client, DAO master before
 * session, session before the three log savers, savers before the log manager, and client, request
 * listener and result parser before the HTTP scheduler. Package-private provider fields are read
 * by the activity and fragment subcomponents this class creates, passing itself as parent, so
 * managers and savers are shared across all of them.
 */
package extra.i.component.cdi.cmp;

import android.content.res.AssetManager;

import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.ScopedProvider;

import extra.i.common.event.IEvent;
import extra.i.common.http.HttpResultParse;
import extra.i.common.http.HttpScheduler;
import extra.i.common.http.IRequestListener;
import extra.i.common.image.ImageDisplayLoader;
import extra.i.common.parse.IParse;
import extra.i.common.thread.task.TaskScheduler;
import extra.i.component.db.DaoMaster;
import extra.i.component.db.DaoSession;
import extra.i.component.helper.CDIHelper;
import extra.i.component.helper.CDIHelper_MembersInjector;
import extra.i.component.http.VariantsConfigs;
import extra.i.component.log.ErrorLogSaver;
import extra.i.component.log.LogSaverManager;
import extra.i.component.log.NetWorkLogSaver;
import extra.i.component.log.RuntimeLogSaver;
import extra.i.component.ui.AppToast;
import extra.i.shiju.account.model.manager.AccountManager;
import extra.i.shiju.account.model.manager.MessageManager;
import extra.i.shiju.account.model.manager.UserManager;
import extra.i.shiju.common.model.manager.CommonManager;
import extra.i.shiju.common.model.manager.SysManager;
import extra.i.shiju.home.model.manager.HomeManager;
import extra.i.shiju.home.model.manager.PromotionManager;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Private because its only consumer is okHttpClientProvider.
   */
  private Provider<AssetManager> assetManagerProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<DaoMaster> daoMasterProvider;

  private Provider<DaoSession> daoSessionProvider;

  /**
   * Combines the three log-saver providers; requestListenerProvider is built from it.
   */
  private Provider<LogSaverManager> logSaverManagerProvider;

  private Provider<IRequestListener> requestListenerProvider;

  private Provider<HttpResultParse> httpResultParseProvider;

  /**
   * Package-private so the subcomponent classes can pass it to their presenter injectors.
   */
  Provider<UserManager> userManagerProvider;

  Provider<SysManager> sysManagerProvider;

  /**
   * Injects the parent-level helper; the subcomponents build their own helper injectors from the
   * same providers.
   */
  private MembersInjector<CDIHelper> cDIHelperMembersInjector;

  Provider<ImageDisplayLoader> imageDisplayLoaderProvider;

  Provider<IEvent> eventBusProvider;

  Provider<IParse> parseProvider;

  Provider<AppToast> appToastProvider;

  Provider<HttpScheduler> httpSchedulerProvider;

  Provider<TaskScheduler> taskSchedulerProvider;

  Provider<VariantsConfigs> variantsConfigsProvider;

  /**
   * Built on the scoped DAO session, so all three log savers share one session.
   */
  Provider<RuntimeLogSaver> runtimeLogSaverProvider;

  Provider<NetWorkLogSaver> netWorkLogSaverProvider;

  Provider<ErrorLogSaver> errorLogSaverProvider;

  Provider<HomeManager> homeManagerProvider;

  Provider<CommonManager> commonManagerProvider;

  Provider<AccountManager> accountManagerProvider;

  Provider<MessageManager> messageManagerProvider;

  Provider<PromotionManager> promotionManagerProvider;

  DaggerAppComponent(DaggerAppComponent$Builder builder) {
    // Checked only when assertions are enabled; otherwise a null builder fails in initialize at
    // builder.appModule with a NullPointerException.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh builder, so modules set on one builder do not leak into another.
   */
  public static DaggerAppComponent$Builder builder() {
    return new DaggerAppComponent$Builder();
  }

  /**
   * Each create call receives provider values already assigned above it, so reordering a line
   * before its dependencies would hand null to a factory.
   */
  private void initialize(final DaggerAppComponent$Builder builder) {
    this.imageDisplayLoaderProvider =
        ScopedProvider.create(AppModule_ProvideImageLoaderFactory.create(builder.appModule));
    this.eventBusProvider =
        ScopedProvider.create(AppModule_ProvideEventBusFactory.create(builder.appModule));
    this.parseProvider =
        ScopedProvider.create(AppModule_ProvideParseFactory.create(builder.appModule));
    this.appToastProvider =
        ScopedProvider.create(AppModule_ProvideAppToastFactory.create(builder.appModule));
    this.assetManagerProvider =
        ScopedProvider.create(AppModule_ProvideAssetManagerFactory.create(builder.appModule));
    // Needs assetManagerProvider, assigned on the line before.
    this.okHttpClientProvider =
        ScopedProvider.create(
            AppModule_ProvideOkHttpClient2Factory.create(
                builder.appModule, assetManagerProvider));
    this.daoMasterProvider =
        ScopedProvider.create(AppModule_ProvideDaoMasterFactory.create(builder.appModule));
    // Depends on daoMasterProvider, so the session factory can reach the master.
    this.daoSessionProvider =
        ScopedProvider.create(
            AppModule_ProvideDaoSessionFactory.create(builder.appModule, daoMasterProvider));
    this.runtimeLogSaverProvider =
        ScopedProvider.create(
            AppModule_ProvideRuntimeLogSaverFactory.create(builder.appModule, daoSessionProvider));
    this.netWorkLogSaverProvider =
        ScopedProvider.create(
            AppModule_ProvideNetWorkLogSaverFactory.create(builder.appModule, daoSessionProvider));
    this.errorLogSaverProvider =
        ScopedProvider.create(
            AppModule_ProvideErrorLogSaverFactory.create(builder.appModule, daoSessionProvider));
    // Needs the three saver providers above; requestListenerProvider in turn needs this one.
    this.logSaverManagerProvider =
        ScopedProvider.create(
            AppModule_ProvideLogSechedulerFactory.create(
                builder.appModule,
                runtimeLogSaverProvider,
                netWorkLogSaverProvider,
                errorLogSaverProvider));
    this.requestListenerProvider =
        ScopedProvider.create(
            AppModule_ProvideRequestListenerFactory.create(
                builder.appModule, logSaverManagerProvider));
    this.httpResultParseProvider =
        ScopedProvider.create(
            AppModule_ProvideHttpResultParseFactory.create(builder.appModule));
    // Last of the HTTP chain, combining the client, request listener and result parser.
    this.httpSchedulerProvider =
        ScopedProvider.create(
            AppModule_ProvideHttpScheduler2Factory.create(
                builder.appModule,
                okHttpClientProvider,
                requestListenerProvider,
                httpResultParseProvider));
    this.taskSchedulerProvider =
        ScopedProvider.create(
            AppModule_ProvideTaskSchedulerFactory.create(builder.appModule));
    // builder.managerModule is never null here, because build fills in a default before calling
    // the constructor.
    this.userManagerProvider =
        ScopedProvider.create(ManagerModule_ProvideUserManagerFactory.create(builder.managerModule));
    this.sysManagerProvider =
        ScopedProvider.create(ManagerModule_ProvideSysManagerFactory.create(builder.managerModule));
    this.variantsConfigsProvider =
        ScopedProvider.create(AppModule_VariantsConfigsFactory.create(builder.appModule));
    // Uses only providers assigned above; the home, common, account, message and promotion
    // managers come after because the helper does not need them.
    this.cDIHelperMembersInjector =
        CDIHelper_MembersInjector.create(
            imageDisplayLoaderProvider,
            eventBusProvider,
            parseProvider,
            appToastProvider,
            httpSchedulerProvider,
            taskSchedulerProvider,
            userManagerProvider,
            sysManagerProvider,
            variantsConfigsProvider);
    this.homeManagerProvider =
        ScopedProvider.create(
            ManagerModule_ProvideHomeManagerFactory.create(builder.managerModule));
    this.commonManagerProvider =
        ScopedProvider.create(
            ManagerModule_ProvideCommonManagerFactory.create(builder.managerModule));
    this.accountManagerProvider =
        ScopedProvider.create(
            ManagerModule_PhoneChangeManagerFactory.create(builder.managerModule));
    this.messageManagerProvider =
        ScopedProvider.create(
            ManagerModule_ProvideMessageManagerFactory.create(builder.managerModule));
    this.promotionManagerProvider =
        ScopedProvider.create(
            ManagerModule_ProvidePromotionManagerFactory.create(builder.managerModule));
  }

  @Override
  public void injectCDIHelper(CDIHelper cdiHelper) {
    // Fills the helper's nine dependencies from the app-wide scoped providers.
    cDIHelperMembersInjector.injectMembers(cdiHelper);
  }

  @Override
  public ActivityComponent createActivityComponent(ActivityModule activityModule) {
    // Each call makes a new subcomponent with its own scoped base activity, group and view; for
    // example two activities get different views but the same UserManager.
    return new DaggerAppComponent$ActivityComponentImpl(this, activityModule);
  }

  @Override
  public FragmentComponent createFragmentComponent(FragmentModule fragmentModule) {
    // Same sharing as for activities: fragment-level objects are per call, managers are shared
    // with this component.
    return new DaggerAppComponent$FragmentComponentImpl(this, fragmentModule);
  }
}
