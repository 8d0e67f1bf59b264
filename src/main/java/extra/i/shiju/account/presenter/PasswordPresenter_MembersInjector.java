/*
 * A Dagger members injector for PasswordPresenter. It first injects the BasePresenter fields
 * through the parent injector, then assigns accountManager, commonManager and mUserManager from
 * their providers. The factory calls it right after construction. Each provider is asked again on
 * every injection, so sharing depends on the providers' scope.
 */
package extra.i.shiju.account.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.shiju.account.model.manager.AccountManager;
import extra.i.shiju.account.model.manager.UserManager;
import extra.i.shiju.common.model.manager.CommonManager;

import javax.inject.Provider;

public final class PasswordPresenter_MembersInjector implements MembersInjector<PasswordPresenter> {
  private final MembersInjector<BasePresenter<IView>> superInjector;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<CommonManager> commonManagerProvider;
  private final Provider<UserManager> userManagerProvider;

  public PasswordPresenter_MembersInjector(
      MembersInjector<BasePresenter<IView>> superInjector,
      Provider<AccountManager> accountManagerProvider,
      Provider<CommonManager> commonManagerProvider,
      Provider<UserManager> userManagerProvider) {
    // Each constructor argument is checked only when Java assertions are enabled; otherwise nulls
    // are stored.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert commonManagerProvider != null;
    this.commonManagerProvider = commonManagerProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(PasswordPresenter instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields first, then the three managers in declaration order. The order matters only if a
    // provider depends on state set by an earlier step.
    superInjector.injectMembers(instance);
    instance.accountManager = accountManagerProvider.get();
    instance.commonManager = commonManagerProvider.get();
    instance.mUserManager = userManagerProvider.get();
  }

  public static MembersInjector<PasswordPresenter> create(
      MembersInjector<BasePresenter<IView>> superInjector,
      Provider<AccountManager> accountManagerProvider,
      Provider<CommonManager> commonManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new PasswordPresenter_MembersInjector(
        superInjector, accountManagerProvider, commonManagerProvider, userManagerProvider);
  }
}
