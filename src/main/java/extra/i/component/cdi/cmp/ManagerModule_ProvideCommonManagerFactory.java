/*
 * Returns the result of ManagerModule.createCommonManager on each get(). Every call yields a new
 * CommonManager unless the holder of this factory caches it, and a null would raise a
 * NullPointerException.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.shiju.common.model.manager.CommonManager;

public final class ManagerModule_ProvideCommonManagerFactory implements Factory<CommonManager> {
  private final ManagerModule module;

  public ManagerModule_ProvideCommonManagerFactory(ManagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CommonManager get() {
    CommonManager provided = module.createCommonManager();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<CommonManager> create(ManagerModule module) {
    return new ManagerModule_ProvideCommonManagerFactory(module);
  }
}
