/*
 * A Dagger members injector for MessageDetailPresenter. It fills the BasePresenter fields through
 * the parent injector, then sets the manager field from its provider. The factory calls it right
 * after constructing the presenter.
 */
package extra.i.shiju.account.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.shiju.account.activity.MessageDetailActivity;
import extra.i.shiju.account.model.manager.MessageManager;

import javax.inject.Provider;

public final class MessageDetailPresenter_MembersInjector implements MembersInjector<MessageDetailPresenter> {
  private final MembersInjector<BasePresenter<MessageDetailActivity>> superInjector;
  private final Provider<MessageManager> managerProvider;

  public MessageDetailPresenter_MembersInjector(
      MembersInjector<BasePresenter<MessageDetailActivity>> superInjector,
      Provider<MessageManager> managerProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(MessageDetailPresenter instance) {
    // Fails fast with a clear message rather than failing later inside the parent injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields are injected before this class's own field, so the base presenter state is in
    // place first.
    superInjector.injectMembers(instance);
    // The provider is asked again on each injection; whether two presenters share a MessageManager
    // depends on how that provider is scoped.
    instance.manager = managerProvider.get();
  }

  public static MembersInjector<MessageDetailPresenter> create(
      MembersInjector<BasePresenter<MessageDetailActivity>> superInjector,
      Provider<MessageManager> managerProvider) {
    return new MessageDetailPresenter_MembersInjector(superInjector, managerProvider);
  }
}
