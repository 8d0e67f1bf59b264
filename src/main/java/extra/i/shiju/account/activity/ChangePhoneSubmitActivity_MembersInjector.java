package extra.i.shiju.account.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.account.model.manager.AccountManager;
import extra.i.shiju.common.presenter.AuthCodePresenter;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Provider;

/**
 * Fills the injected fields of a ChangePhoneSubmitActivity. It first lets baseInjector fill the
 * TempBaseActivity members, then assigns presenter, mCodePresenter and accountManager from their
 * Providers. Each injectMembers call invokes get() once per Provider, so whether instances are
 * shared or fresh depends on the providers passed in.
 */
public final class ChangePhoneSubmitActivity_MembersInjector implements MembersInjector<ChangePhoneSubmitActivity> {
  private final MembersInjector<TempBaseActivity> baseInjector;
  private final Provider<SimpleApiPresenter> simpleApiPresenterProvider;
  private final Provider<AuthCodePresenter> authCodePresenterProvider;
  private final Provider<AccountManager> accountManagerProvider;
  public ChangePhoneSubmitActivity_MembersInjector(
      MembersInjector<TempBaseActivity> baseInjector,
      Provider<SimpleApiPresenter> simpleApiPresenterProvider,
      Provider<AuthCodePresenter> authCodePresenterProvider,
      Provider<AccountManager> accountManagerProvider) {
    // Assertions only check for null when enabled; otherwise a null argument is stored and only
    // fails when injectMembers calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert simpleApiPresenterProvider != null;
    this.simpleApiPresenterProvider = simpleApiPresenterProvider;
    assert authCodePresenterProvider != null;
    this.authCodePresenterProvider = authCodePresenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(ChangePhoneSubmitActivity instance) {
    // A null target is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first, so superclass fields are set before this class's own
    // fields.
    baseInjector.injectMembers(instance);
    instance.presenter = simpleApiPresenterProvider.get();
    instance.mCodePresenter = authCodePresenterProvider.get();
    instance.accountManager = accountManagerProvider.get();
  }

  /**
   * Static factory that does the same as the constructor with these four arguments.
   */
  public static MembersInjector<ChangePhoneSubmitActivity> create(
      MembersInjector<TempBaseActivity> baseInjector,
      Provider<SimpleApiPresenter> simpleApiPresenterProvider,
      Provider<AuthCodePresenter> authCodePresenterProvider,
      Provider<AccountManager> accountManagerProvider) {
      return new ChangePhoneSubmitActivity_MembersInjector(baseInjector, simpleApiPresenterProvider, authCodePresenterProvider, accountManagerProvider);
  }
}
