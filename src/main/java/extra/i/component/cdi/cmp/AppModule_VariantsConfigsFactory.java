/*
 * Supplies VariantsConfigs from AppModule.provideVariantsConfigs with no dependencies. It repeats
 * the module call on every get() and refuses null with a NullPointerException.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.component.http.VariantsConfigs;

public final class AppModule_VariantsConfigsFactory implements Factory<VariantsConfigs> {
  private final AppModule module;

  /**
   * The assertion guards the module only when assertions are enabled at runtime.
   */
  public AppModule_VariantsConfigsFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VariantsConfigs get() {
    VariantsConfigs provided = module.provideVariantsConfigs();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VariantsConfigs> create(AppModule module) {
    return new AppModule_VariantsConfigsFactory(module);
  }
}
