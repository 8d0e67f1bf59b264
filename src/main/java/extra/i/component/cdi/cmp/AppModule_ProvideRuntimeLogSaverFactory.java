/*
 * Produces a RuntimeLogSaver from AppModule.provideRuntimeLogSaver, passing it the DaoSession
 * taken from its provider at the moment get() is called. Like the network saver factory, it
 * depends on a DaoSession binding and makes a fresh module call per request. A null saver becomes
 * a NullPointerException.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.component.db.DaoSession;
import extra.i.component.log.RuntimeLogSaver;

import javax.inject.Provider;

public final class AppModule_ProvideRuntimeLogSaverFactory implements Factory<RuntimeLogSaver> {
  private final AppModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public AppModule_ProvideRuntimeLogSaverFactory(
      AppModule module, Provider<DaoSession> daoSessionProvider) {
    // These asserts check only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public RuntimeLogSaver get() {
    RuntimeLogSaver provided = module.provideRuntimeLogSaver(daoSessionProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RuntimeLogSaver> create(
      AppModule module, Provider<DaoSession> daoSessionProvider) {
    return new AppModule_ProvideRuntimeLogSaverFactory(module, daoSessionProvider);
  }
}
