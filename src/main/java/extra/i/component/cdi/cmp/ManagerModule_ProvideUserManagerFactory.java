/*
 * A Dagger factory that yields a UserManager by calling ManagerModule.createUserManager on every
 * get(). It throws NullPointerException if the module returns null, so callers never receive a
 * null manager; create() is the static entry point that wraps the constructor.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.shiju.account.model.manager.UserManager;

public final class ManagerModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final ManagerModule module;

  public ManagerModule_ProvideUserManagerFactory(ManagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserManager get() {
    UserManager provided = module.createUserManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserManager> create(ManagerModule module) {
    return new ManagerModule_ProvideUserManagerFactory(module);
  }
}
