/*
 * Members injector for LoginDialog. It first runs the injector for the base dialog class, then
 * fills two presenter fields by calling each provider's get once per injectMembers call. create is
 * the factory entry and only calls the constructor.
 */
package extra.i.component.ui.dialog;

import dagger.MembersInjector;

import extra.i.component.base.BaseDialogFragmentWithDelegate;
import extra.i.shiju.account.presenter.UserPresenter;
import extra.i.shiju.home.presenter.HomeWalletPresenter;

import javax.inject.Provider;

public final class LoginDialog_MembersInjector implements MembersInjector<LoginDialog> {
  private final MembersInjector<BaseDialogFragmentWithDelegate> membersInjector;
  private final Provider<HomeWalletPresenter> walletPresenterProvider;
  private final Provider<UserPresenter> userPresenterProvider;

  public LoginDialog_MembersInjector(
      MembersInjector<BaseDialogFragmentWithDelegate> membersInjector, 
      Provider<HomeWalletPresenter> walletPresenterProvider, 
      Provider<UserPresenter> userPresenterProvider) {
    // Asserts run only when assertions are enabled, so on a normal run a null argument is stored
    // and fails later, during injection.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert walletPresenterProvider != null;
    this.walletPresenterProvider = walletPresenterProvider;
    assert userPresenterProvider != null;
    this.userPresenterProvider = userPresenterProvider;
  }

  @Override
  public void injectMembers(LoginDialog instance) {
    // A null instance is rejected up front with a message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's members are injected before this class's own fields, so whatever the base
    // injector sets is in place first.
    membersInjector.injectMembers(instance);
    instance.presenterUser = walletPresenterProvider.get();
    instance.presenter = userPresenterProvider.get();
  }

  public static MembersInjector<LoginDialog> create(
      MembersInjector<BaseDialogFragmentWithDelegate> membersInjector, 
      Provider<HomeWalletPresenter> walletPresenterProvider, 
      Provider<UserPresenter> userPresenterProvider) {  
      return new LoginDialog_MembersInjector(membersInjector, walletPresenterProvider, userPresenterProvider);
  }
}
