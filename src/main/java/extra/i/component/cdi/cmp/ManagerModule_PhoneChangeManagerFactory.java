/*
 * Supplies an AccountManager by calling ManagerModule.createAccountManager on every get(). The
 * factory keeps no instance, so any single-instance reuse must come from whatever holds this
 * factory. A null result throws a NullPointerException.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.shiju.account.model.manager.AccountManager;

public final class ManagerModule_PhoneChangeManagerFactory
    implements Factory<AccountManager> {
  private final ManagerModule module;

  public ManagerModule_PhoneChangeManagerFactory(ManagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountManager get() {
    AccountManager provided = module.createAccountManager();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AccountManager> create(ManagerModule module) {
    return new ManagerModule_PhoneChangeManagerFactory(module);
  }
}
