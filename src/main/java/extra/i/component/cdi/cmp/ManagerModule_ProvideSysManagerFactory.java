/*
 * Provides a SysManager from ManagerModule.createSysManager on each get(). Each call creates a new
 * instance unless it is cached outside this class, and a null result becomes a
 * NullPointerException.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.shiju.common.model.manager.SysManager;

public final class ManagerModule_ProvideSysManagerFactory implements Factory<SysManager> {
  private final ManagerModule module;

  public ManagerModule_ProvideSysManagerFactory(ManagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SysManager get() {
    SysManager provided = module.createSysManager();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SysManager> create(ManagerModule module) {
    return new ManagerModule_ProvideSysManagerFactory(module);
  }
}
