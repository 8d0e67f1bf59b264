/*
 * Injects fields into an existing PayPasswordSetPresenter. It first lets the BasePresenter
 * supertype injector fill the inherited fields, then sets accountManager from its provider. Both
 * collaborators are given once in the constructor and reused for every instance injected.
 */
package extra.i.shiju.account.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.shiju.account.activity.PayPasswordSetActivity;
import extra.i.shiju.account.model.manager.AccountManager;

import javax.inject.Provider;

public final class PayPasswordSetPresenter_MembersInjector
    implements MembersInjector<PayPasswordSetPresenter> {
  private final MembersInjector<BasePresenter<PayPasswordSetActivity>> supertypeInjector;
  private final Provider<AccountManager> accountManagerProvider;

  public PayPasswordSetPresenter_MembersInjector(
      MembersInjector<BasePresenter<PayPasswordSetActivity>> supertypeInjector,
      Provider<AccountManager> accountManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(PayPasswordSetPresenter instance) {
    // A null instance is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected before the subclass field, keeping base-to-derived order.
    supertypeInjector.injectMembers(instance);
    instance.accountManager = accountManagerProvider.get();
  }

  public static MembersInjector<PayPasswordSetPresenter> create(
      MembersInjector<BasePresenter<PayPasswordSetActivity>> supertypeInjector,
      Provider<AccountManager> accountManagerProvider) {
    return new PayPasswordSetPresenter_MembersInjector(supertypeInjector, accountManagerProvider);
  }
}
