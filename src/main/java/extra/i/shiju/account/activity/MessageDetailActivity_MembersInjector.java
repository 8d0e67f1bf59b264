/*
 * Fills the injected presenter field of the message detail activity after the parent-class
 * injector has run on the same instance. The constructor asserts that both collaborators are
 * non-null, which is only checked when assertions are enabled.
 */
package extra.i.shiju.account.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.account.presenter.MessageDetailPresenter;

import javax.inject.Provider;

public final class MessageDetailActivity_MembersInjector
    implements MembersInjector<MessageDetailActivity> {
  private final MembersInjector<TempBaseActivity> superInjector;
  private final Provider<MessageDetailPresenter> presenterProvider;

  public MessageDetailActivity_MembersInjector(
      MembersInjector<TempBaseActivity> superInjector,
      Provider<MessageDetailPresenter> presenterProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MessageDetailActivity instance) {
    // A null target fails here, before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // The provider is asked once per injection, so the presenter instance follows the provider's
    // scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MessageDetailActivity> create(
      MembersInjector<TempBaseActivity> superInjector,
      Provider<MessageDetailPresenter> presenterProvider) {
    return new MessageDetailActivity_MembersInjector(superInjector, presenterProvider);
  }
}
