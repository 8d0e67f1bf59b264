/*
 * Returns the IParse produced by AppModule.provideParse. It calls that method anew on each get()
 * and throws a NullPointerException when the module yields null.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.common.parse.IParse;

public final class AppModule_ProvideParseFactory implements Factory<IParse> {
  private final AppModule module;

  public AppModule_ProvideParseFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IParse get() {
    IParse provided = module.provideParse();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Factory method that matches the constructor; the module must not be null.
   */
  public static Factory<IParse> create(AppModule module) {
    return new AppModule_ProvideParseFactory(module);
  }
}
