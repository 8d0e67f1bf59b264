/*
 * Adapts AppModule.provideAssetManager to Dagger's Factory, returning the module context's assets
 * on each get(); the OkHttpClient provider takes its AssetManager from this binding to open its
 * certificate.
 */
package extra.i.component.cdi.cmp;

import android.content.res.AssetManager;

import dagger.internal.Factory;

public final class AppModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
    private final AppModule module;

    public AppModule_ProvideAssetManagerFactory(AppModule module) {
        // Without Java assertions enabled, a null module passes this check and fails later in
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public AssetManager get() {
        AssetManager manager = module.provideAssetManager();
        if (manager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return manager;
    }

    public static Factory<AssetManager> create(AppModule module) {
        return new AppModule_ProvideAssetManagerFactory(module);
    }
}
