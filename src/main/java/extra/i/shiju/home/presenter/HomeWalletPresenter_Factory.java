/*
 * Builds HomeWalletPresenter instances for Dagger. get() constructs a presenter with the view from
 * the view provider, then runs the members injector so that userManager and the base-class fields
 * are set before the presenter is returned. Each get() call makes a new presenter.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final class HomeWalletPresenter_Factory implements Factory<HomeWalletPresenter> {
  private final MembersInjector<HomeWalletPresenter> membersInjector;
  private final Provider<IView> viewProvider;

  public HomeWalletPresenter_Factory(
      MembersInjector<HomeWalletPresenter> membersInjector, Provider<IView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public HomeWalletPresenter get() {
    HomeWalletPresenter presenter = new HomeWalletPresenter(viewProvider.get());
    // Injection has to follow construction. A presenter returned before this line would still have
    // a null userManager.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<HomeWalletPresenter> create(
      MembersInjector<HomeWalletPresenter> membersInjector, Provider<IView> viewProvider) {
    return new HomeWalletPresenter_Factory(membersInjector, viewProvider);
  }
}
