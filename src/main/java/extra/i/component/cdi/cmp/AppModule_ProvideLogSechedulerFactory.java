/*
 * Builds the LogSaverManager by drawing a RuntimeLogSaver, a NetWorkLogSaver and an ErrorLogSaver
 * from their providers and passing them, in that order, to AppModule.provideLogSaverManager.
 * Because providers are held instead of instances, the savers are not created until get() runs,
 * and each get() repeats the whole call. A null manager becomes a NullPointerException.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.component.log.ErrorLogSaver;
import extra.i.component.log.LogSaverManager;
import extra.i.component.log.NetWorkLogSaver;
import extra.i.component.log.RuntimeLogSaver;

import javax.inject.Provider;

public final class AppModule_ProvideLogSechedulerFactory implements Factory<LogSaverManager> {
  private final AppModule module;

  private final Provider<RuntimeLogSaver> runtimeLogSaverProvider;

  private final Provider<NetWorkLogSaver> netWorkLogSaverProvider;

  private final Provider<ErrorLogSaver> errorLogSaverProvider;

  public AppModule_ProvideLogSechedulerFactory(
      AppModule module,
      Provider<RuntimeLogSaver> runtimeLogSaverProvider,
      Provider<NetWorkLogSaver> netWorkLogSaverProvider,
      Provider<ErrorLogSaver> errorLogSaverProvider) {
    // These null checks run only with assertions enabled. Without them a null module or provider
    // is stored and fails later, when get() is called.
    assert module != null;
    this.module = module;
    assert runtimeLogSaverProvider != null;
    this.runtimeLogSaverProvider = runtimeLogSaverProvider;
    assert netWorkLogSaverProvider != null;
    this.netWorkLogSaverProvider = netWorkLogSaverProvider;
    assert errorLogSaverProvider != null;
    this.errorLogSaverProvider = errorLogSaverProvider;
  }

  @Override
  public LogSaverManager get() {
    // The argument order must match the parameter order of provideLogSaverManager. All three
    // savers are requested before the module method is invoked.
    LogSaverManager provided =
        module.provideLogSaverManager(
            runtimeLogSaverProvider.get(),
            netWorkLogSaverProvider.get(),
            errorLogSaverProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LogSaverManager> create(
      AppModule module,
      Provider<RuntimeLogSaver> runtimeLogSaverProvider,
      Provider<NetWorkLogSaver> netWorkLogSaverProvider,
      Provider<ErrorLogSaver> errorLogSaverProvider) {
    return new AppModule_ProvideLogSechedulerFactory(
        module, runtimeLogSaverProvider, netWorkLogSaverProvider, errorLogSaverProvider);
  }
}
