/*
 * A Dagger members injector for MessageListPresenter. It delegates the BasePresenter fields to the
 * parent injector, then assigns manager from its provider. The factory calls it after constructing
 * the presenter.
 */
package extra.i.shiju.account.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.shiju.account.activity.MessageActivity;
import extra.i.shiju.account.model.manager.MessageManager;

import javax.inject.Provider;

public final class MessageListPresenter_MembersInjector implements MembersInjector<MessageListPresenter> {
  private final MembersInjector<BasePresenter<MessageActivity>> superInjector;
  private final Provider<MessageManager> managerProvider;

  public MessageListPresenter_MembersInjector(
      MembersInjector<BasePresenter<MessageActivity>> superInjector,
      Provider<MessageManager> managerProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(MessageListPresenter instance) {
    // Rejects null explicitly so the error names the cause instead of surfacing inside the parent
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields come first so that base presenter state exists before the subclass field is
    // set.
    superInjector.injectMembers(instance);
    instance.manager = managerProvider.get();
  }

  public static MembersInjector<MessageListPresenter> create(
      MembersInjector<BasePresenter<MessageActivity>> superInjector,
      Provider<MessageManager> managerProvider) {
    return new MessageListPresenter_MembersInjector(superInjector, managerProvider);
  }
}
