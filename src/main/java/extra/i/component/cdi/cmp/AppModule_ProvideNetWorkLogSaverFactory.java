/*
 * Creates a NetWorkLogSaver by taking a DaoSession from its provider and passing it to
 * AppModule.provideNetWorkLogSaver. The session is fetched on every get(), not at construction, so
 * the DaoSession binding only has to resolve once the saver is first requested. A null saver
 * raises a NullPointerException.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.component.db.DaoSession;
import extra.i.component.log.NetWorkLogSaver;

import javax.inject.Provider;

public final class AppModule_ProvideNetWorkLogSaverFactory implements Factory<NetWorkLogSaver> {
  private final AppModule module;

  private final Provider<DaoSession> daoSessionProvider;

  public AppModule_ProvideNetWorkLogSaverFactory(
      AppModule module, Provider<DaoSession> daoSessionProvider) {
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public NetWorkLogSaver get() {
    NetWorkLogSaver provided = module.provideNetWorkLogSaver(daoSessionProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static form of the constructor, taking the same arguments.
   */
  public static Factory<NetWorkLogSaver> create(
      AppModule module, Provider<DaoSession> daoSessionProvider) {
    return new AppModule_ProvideNetWorkLogSaverFactory(module, daoSessionProvider);
  }
}
