/*
 * Fills WithdrawDialog's injected fields. It first runs the base injector for
 * BaseDialogFragmentWithDelegate's members, then takes a value from each provider for the
 * presenter and the account manager. The providers are held from construction and read again on
 * every injectMembers call.
 */
package extra.i.component.ui.dialog;

import dagger.MembersInjector;

import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.shiju.account.model.manager.AccountManager;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Provider;

public final class WithdrawDialog_MembersInjector implements MembersInjector<WithdrawDialog> {
  private final MembersInjector<BaseDialogFragmentWithDelegate> membersInjector;
  private final Provider<SimpleApiPresenter> presenterProvider;
  private final Provider<AccountManager> accountManagerProvider;

  public WithdrawDialog_MembersInjector(
      MembersInjector<BaseDialogFragmentWithDelegate> membersInjector,
      Provider<SimpleApiPresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {
    // These null checks are assertions, so they fire only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public void injectMembers(WithdrawDialog instance) {
    // A null instance is rejected with NullPointerException before any injector or provider is
    // used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own fields.
    membersInjector.injectMembers(instance);
    instance.mPresenter = presenterProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
  }

  public static MembersInjector<WithdrawDialog> create(
      MembersInjector<BaseDialogFragmentWithDelegate> membersInjector,
      Provider<SimpleApiPresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new WithdrawDialog_MembersInjector(membersInjector, presenterProvider, accountManagerProvider);
  }
}
