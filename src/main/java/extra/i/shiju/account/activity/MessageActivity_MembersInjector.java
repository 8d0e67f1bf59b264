/*
 * Fills the injected field of the message list activity. injectMembers first runs the parent-class
 * injector on the same instance, then sets presenter from the provider.
 */
package extra.i.shiju.account.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.account.presenter.MessageListPresenter;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final MembersInjector<TempBaseActivity> superInjector;
  /**
   * Whether each activity gets a fresh presenter or a shared one depends on this provider's scope.
   */
  private final Provider<MessageListPresenter> presenterProvider;

  public MessageActivity_MembersInjector(
      MembersInjector<TempBaseActivity> superInjector,
      Provider<MessageListPresenter> presenterProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // A null target fails here, before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs first, so TempBaseActivity's fields are set before presenter.
    superInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MessageActivity> create(
      MembersInjector<TempBaseActivity> superInjector,
      Provider<MessageListPresenter> presenterProvider) {
    return new MessageActivity_MembersInjector(superInjector, presenterProvider);
  }
}
