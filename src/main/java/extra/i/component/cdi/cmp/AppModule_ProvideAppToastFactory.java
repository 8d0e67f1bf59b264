/*
 * Adapts AppModule.provideAppToast to Dagger's Factory; it keeps no instance, so each get() builds
 * a new AppToast on the module's context.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.component.ui.AppToast;

public final class AppModule_ProvideAppToastFactory implements Factory<AppToast> {
    private final AppModule module;

    public AppModule_ProvideAppToastFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AppToast get() {
        AppToast toast = module.provideAppToast();
        // A null toast becomes a NullPointerException here instead of reaching the injected field.
        if (toast == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return toast;
    }

    public static Factory<AppToast> create(AppModule module) {
        return new AppModule_ProvideAppToastFactory(module);
    }
}
