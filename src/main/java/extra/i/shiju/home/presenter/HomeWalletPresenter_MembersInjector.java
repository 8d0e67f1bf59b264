/*
 * Fills a HomeWalletPresenter's injected fields. The supertype injector for
 * BasePresenter<HomeWalletFragment> runs first, and then userManager is set from its provider. The
 * constructor and create only store the two collaborators, with null asserts that apply only when
 * assertions are enabled.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.shiju.account.model.manager.UserManager;
import extra.i.shiju.home.fragment.HomeWalletFragment;

import javax.inject.Provider;

public final class HomeWalletPresenter_MembersInjector implements MembersInjector<HomeWalletPresenter> {
  private final MembersInjector<BasePresenter<HomeWalletFragment>> supertypeInjector;
  private final Provider<UserManager> userManagerProvider;

  public HomeWalletPresenter_MembersInjector(
      MembersInjector<BasePresenter<HomeWalletFragment>> supertypeInjector,
      Provider<UserManager> userManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(HomeWalletPresenter instance) {
    // A null instance throws at once, before the supertype injector or the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether presenters share a UserManager depends
    // on the provider's scope.
    instance.userManager = userManagerProvider.get();
  }

  public static MembersInjector<HomeWalletPresenter> create(
      MembersInjector<BasePresenter<HomeWalletFragment>> supertypeInjector,
      Provider<UserManager> userManagerProvider) {
    return new HomeWalletPresenter_MembersInjector(supertypeInjector, userManagerProvider);
  }
}
