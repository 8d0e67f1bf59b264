/*
 * Supplies the OkHttpClient by passing an AssetManager from its provider to
 * AppModule.provideOkHttpClient. Each get() fetches the AssetManager and calls the module afresh,
 * so this class keeps no client of its own.
 */
package extra.i.component.cdi.cmp;

import android.content.res.AssetManager;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideOkHttpClient2Factory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<AssetManager> assetManagerProvider;

  public AppModule_ProvideOkHttpClient2Factory(
      AppModule module, Provider<AssetManager> assetManagerProvider) {
    assert module != null;
    this.module = module;
    assert assetManagerProvider != null;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideOkHttpClient(assetManagerProvider.get());
    // A null client from the module is reported as a NullPointerException here rather than
    // returned.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(
      AppModule module, Provider<AssetManager> assetManagerProvider) {
    return new AppModule_ProvideOkHttpClient2Factory(module, assetManagerProvider);
  }
}
