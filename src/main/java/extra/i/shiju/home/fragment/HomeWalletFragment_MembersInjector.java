/*
 * Dagger members injector that fills a HomeWalletFragment. injectMembers runs the base-class
 * injector first and then sets the presenter field from the provider. create is a static factory
 * that wraps the constructor.
 */
package extra.i.shiju.home.fragment;

import dagger.MembersInjector;

import extra.i.component.base.BaseFragmentWithDelegate;
import extra.i.shiju.home.presenter.HomeWalletPresenter;

import javax.inject.Provider;

public final class HomeWalletFragment_MembersInjector
    implements MembersInjector<HomeWalletFragment> {
  private final MembersInjector<BaseFragmentWithDelegate> superInjector;
  private final Provider<HomeWalletPresenter> presenterProvider;

  public HomeWalletFragment_MembersInjector(
      MembersInjector<BaseFragmentWithDelegate> superInjector,
      Provider<HomeWalletPresenter> presenterProvider) {
    // These asserts only run when Java assertions are enabled, so a null argument is otherwise
    // accepted here and only fails once injectMembers uses it.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HomeWalletFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, so the inherited state is in place before the subclass
    // field is set.
    superInjector.injectMembers(instance);
    // The provider is asked for a presenter each time injectMembers is called.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HomeWalletFragment> create(
      MembersInjector<BaseFragmentWithDelegate> superInjector,
      Provider<HomeWalletPresenter> presenterProvider) {
    return new HomeWalletFragment_MembersInjector(superInjector, presenterProvider);
  }
}
