/*
 * Adapts AppModule.provideDaoMaster to Dagger's Factory; the factory caches nothing, so each get()
 * opens axd.db and builds a new DaoMaster.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.component.db.DaoMaster;

public final class AppModule_ProvideDaoMasterFactory implements Factory<DaoMaster> {
    private final AppModule module;

    public AppModule_ProvideDaoMasterFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DaoMaster get() {
        DaoMaster master = module.provideDaoMaster();
        // Any failure while opening the database comes out of provideDaoMaster before this null
        // check is reached.
        if (master == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return master;
    }

    public static Factory<DaoMaster> create(AppModule module) {
        return new AppModule_ProvideDaoMasterFactory(module);
    }
}
