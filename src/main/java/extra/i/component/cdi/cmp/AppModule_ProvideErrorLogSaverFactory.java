/*
 * Adapts AppModule.provideErrorLogSaver to Dagger's Factory: each get() takes a DaoSession from
 * its provider, and the module pulls the ErrorLogDao from that session and wraps it in a new
 * ErrorLogSaver.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.component.db.DaoSession;
import extra.i.component.log.ErrorLogSaver;

import javax.inject.Provider;

public final class AppModule_ProvideErrorLogSaverFactory implements Factory<ErrorLogSaver> {
    private final AppModule module;
    private final Provider<DaoSession> daoSessionProvider;

    public AppModule_ProvideErrorLogSaverFactory(AppModule module, Provider<DaoSession> daoSessionProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
    }

    @Override
    public ErrorLogSaver get() {
        // Whether this saver shares a session with the other log savers depends on the DaoSession
        // provider passed in, because this factory caches neither.
        ErrorLogSaver saver = module.provideErrorLogSaver(daoSessionProvider.get());
        if (saver == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return saver;
    }

    public static Factory<ErrorLogSaver> create(AppModule module, Provider<DaoSession> daoSessionProvider) {
        return new AppModule_ProvideErrorLogSaverFactory(module, daoSessionProvider);
    }
}
