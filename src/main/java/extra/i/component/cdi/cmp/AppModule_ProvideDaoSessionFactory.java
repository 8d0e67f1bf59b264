/*
 * Adapts AppModule.provideDaoSession to Dagger's Factory, pairing the module with a provider for
 * the DaoMaster it needs. Each get() first asks that provider for a DaoMaster, then has the module
 * create a session from it.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.component.db.DaoMaster;
import extra.i.component.db.DaoSession;

import javax.inject.Provider;

public final class AppModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
    private final AppModule module;
    private final Provider<DaoMaster> daoMasterProvider;

    public AppModule_ProvideDaoSessionFactory(AppModule module, Provider<DaoMaster> daoMasterProvider) {
        assert module != null;
        this.module = module;
        // Both dependencies are fixed at construction; the asserts check them only when Java
        // assertions are enabled.
        assert daoMasterProvider != null;
        this.daoMasterProvider = daoMasterProvider;
    }

    @Override
    public DaoSession get() {
        DaoSession session = module.provideDaoSession(daoMasterProvider.get());
        if (session == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return session;
    }

    public static Factory<DaoSession> create(AppModule module, Provider<DaoMaster> daoMasterProvider) {
        return new AppModule_ProvideDaoSessionFactory(module, daoMasterProvider);
    }
}
