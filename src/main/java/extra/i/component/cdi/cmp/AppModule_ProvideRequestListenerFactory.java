/*
 * Creates the IRequestListener by passing a LogSaverManager from its provider into
 * AppModule.provideRequestListener. Those are the types the log-saver manager factory produces and
 * the HttpScheduler factory consumes, which links the logging bindings to the HTTP ones. The
 * manager is fetched on each get(), and each get() makes a new module call.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.common.http.IRequestListener;
import extra.i.component.log.LogSaverManager;

import javax.inject.Provider;

public final class AppModule_ProvideRequestListenerFactory
    implements Factory<IRequestListener> {
  private final AppModule module;

  private final Provider<LogSaverManager> logSaverManagerProvider;

  public AppModule_ProvideRequestListenerFactory(
      AppModule module, Provider<LogSaverManager> logSaverManagerProvider) {
    assert module != null;
    this.module = module;
    assert logSaverManagerProvider != null;
    this.logSaverManagerProvider = logSaverManagerProvider;
  }

  @Override
  public IRequestListener get() {
    IRequestListener provided =
        module.provideRequestListener(logSaverManagerProvider.get());
    // A null listener is rejected with a NullPointerException, so injected fields never receive
    // null.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRequestListener> create(
      AppModule module, Provider<LogSaverManager> logSaverManagerProvider) {
    return new AppModule_ProvideRequestListenerFactory(module, logSaverManagerProvider);
  }
}
