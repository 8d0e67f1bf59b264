/*
 * Supplies a HomeManager by calling ManagerModule.createHomeManager on every get(). Each call
 * constructs a new object, so single-instance behavior depends on caching outside this class. Null
 * is refused with a NullPointerException.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.shiju.home.model.manager.HomeManager;

public final class ManagerModule_ProvideHomeManagerFactory implements Factory<HomeManager> {
  private final ManagerModule module;

  public ManagerModule_ProvideHomeManagerFactory(ManagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeManager get() {
    HomeManager provided = module.createHomeManager();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeManager> create(ManagerModule module) {
    return new ManagerModule_ProvideHomeManagerFactory(module);
  }
}
