/*
 * Provides a MessageManager through ManagerModule.createMessageManager on every get(). The factory
 * stores only the module, so each call produces a new MessageManager unless it is cached
 * elsewhere. A null result throws a NullPointerException.
 */
package extra.i.component.cdi.cmp;

import dagger.internal.Factory;

import extra.i.shiju.account.model.manager.MessageManager;

public final class ManagerModule_ProvideMessageManagerFactory
    implements Factory<MessageManager> {
  private final ManagerModule module;

  public ManagerModule_ProvideMessageManagerFactory(ManagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageManager get() {
    MessageManager provided = module.createMessageManager();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MessageManager> create(ManagerModule module) {
    return new ManagerModule_ProvideMessageManagerFactory(module);
  }
}
