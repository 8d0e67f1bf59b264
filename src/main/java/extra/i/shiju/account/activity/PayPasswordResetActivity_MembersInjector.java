/*
 * Fills PayPasswordResetActivity's injected fields. injectMembers first runs the TempBaseActivity
 * injector, then assigns the value returned by each provider's get() to mCodePresenter, presenter
 * and accountManager. The providers are fixed at construction, and create is a static factory
 * taking the same four arguments.
 */
package extra.i.shiju.account.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.account.model.manager.AccountManager;
import extra.i.shiju.common.presenter.AuthCodePresenter;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Provider;

public final class PayPasswordResetActivity_MembersInjector implements MembersInjector<PayPasswordResetActivity> {
  private final MembersInjector<TempBaseActivity> baseInjector;
  private final Provider<AuthCodePresenter> authCodePresenterProvider;
  private final Provider<SimpleApiPresenter> simpleApiPresenterProvider;
  private final Provider<AccountManager> accountManagerProvider;
  public PayPasswordResetActivity_MembersInjector(
      MembersInjector<TempBaseActivity> baseInjector,
      Provider<AuthCodePresenter> authCodePresenterProvider,
      Provider<SimpleApiPresenter> simpleApiPresenterProvider,
      Provider<AccountManager> accountManagerProvider) {
    // Java assert statements only run when assertions are enabled; without them a null provider is
    // stored and fails later inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert authCodePresenterProvider != null;
    this.authCodePresenterProvider = authCodePresenterProvider;
    assert simpleApiPresenterProvider != null;
    this.simpleApiPresenterProvider = simpleApiPresenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(PayPasswordResetActivity instance) {
    // A null target fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own fields.
    baseInjector.injectMembers(instance);
    instance.mCodePresenter = authCodePresenterProvider.get();
    instance.presenter = simpleApiPresenterProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  public static MembersInjector<PayPasswordResetActivity> create(
      MembersInjector<TempBaseActivity> baseInjector,
      Provider<AuthCodePresenter> authCodePresenterProvider,
      Provider<SimpleApiPresenter> simpleApiPresenterProvider,
      Provider<AccountManager> accountManagerProvider) {  
      return new PayPasswordResetActivity_MembersInjector(baseInjector, authCodePresenterProvider, simpleApiPresenterProvider, accountManagerProvider);
  }
}
