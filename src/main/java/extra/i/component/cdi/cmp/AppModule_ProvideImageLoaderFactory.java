/*
 * Hands out the ImageDisplayLoader that AppModule.provideImageDisplayLoader returns; it needs no
 * other bindings. Each get() calls the module method again and turns a null result into a
 * NullPointerException.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.common.image.ImageDisplayLoader;

public final class AppModule_ProvideImageLoaderFactory implements Factory<ImageDisplayLoader> {
  private final AppModule module;

  public AppModule_ProvideImageLoaderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ImageDisplayLoader get() {
    ImageDisplayLoader provided = module.provideImageDisplayLoader();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point, equivalent to the constructor.
   */
  public static Factory<ImageDisplayLoader> create(AppModule module) {
    return new AppModule_ProvideImageLoaderFactory(module);
  }
}
