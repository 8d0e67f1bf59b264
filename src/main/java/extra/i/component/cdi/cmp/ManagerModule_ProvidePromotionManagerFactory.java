/*
 * Delivers a PromotionManager by invoking ManagerModule.createPromotionManager each time get()
 * runs. That method constructs a fresh instance per call, so sharing one instance relies on
 * whatever wraps this factory. A null result throws a NullPointerException.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.shiju.home.model.manager.PromotionManager;

public final class ManagerModule_ProvidePromotionManagerFactory
    implements Factory<PromotionManager> {
  private final ManagerModule module;

  public ManagerModule_ProvidePromotionManagerFactory(ManagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PromotionManager get() {
    PromotionManager provided = module.createPromotionManager();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PromotionManager> create(ManagerModule module) {
    return new ManagerModule_ProvidePromotionManagerFactory(module);
  }
}
