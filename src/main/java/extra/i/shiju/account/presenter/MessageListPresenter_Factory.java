/*
 * A Dagger factory for MessageListPresenter. It constructs the presenter from the IView provider
 * and then injects its members, so manager is set before the caller receives it. Each get() call
 * returns a new presenter.
 */
package extra.i.shiju.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final class MessageListPresenter_Factory implements Factory<MessageListPresenter> {
  private final MembersInjector<MessageListPresenter> membersInjector;
  private final Provider<IView> viewProvider;

  public MessageListPresenter_Factory(
      MembersInjector<MessageListPresenter> membersInjector, Provider<IView> viewProvider) {
    // These asserts check only when Java assertions are enabled; otherwise null providers pass
    // through.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MessageListPresenter get() {
    MessageListPresenter instance =
        new MessageListPresenter(viewProvider.get());
    // Injection follows construction, so manager is still null inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageListPresenter> create(
      MembersInjector<MessageListPresenter> membersInjector,
      Provider<IView> viewProvider) {
    return new MessageListPresenter_Factory(membersInjector, viewProvider);
  }
}
