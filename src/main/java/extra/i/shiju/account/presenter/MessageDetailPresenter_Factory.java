/*
 * A Dagger factory for MessageDetailPresenter. It builds the presenter from the IView provider,
 * then runs the members injector so that manager and the inherited fields are set before the
 * instance is returned. Each get() call builds a new instance.
 */
package extra.i.shiju.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final class MessageDetailPresenter_Factory implements Factory<MessageDetailPresenter> {
  private final MembersInjector<MessageDetailPresenter> membersInjector;
  private final Provider<IView> viewProvider;

  public MessageDetailPresenter_Factory(
      MembersInjector<MessageDetailPresenter> membersInjector, Provider<IView> viewProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument goes
    // unnoticed until get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MessageDetailPresenter get() {
    MessageDetailPresenter instance =
        new MessageDetailPresenter(viewProvider.get());
    // Injection runs after construction, so the constructor cannot rely on manager.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageDetailPresenter> create(
      MembersInjector<MessageDetailPresenter> membersInjector,
      Provider<IView> viewProvider) {
    return new MessageDetailPresenter_Factory(membersInjector, viewProvider);
  }
}
