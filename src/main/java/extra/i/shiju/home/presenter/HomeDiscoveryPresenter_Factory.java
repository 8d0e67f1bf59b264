/*
 * Implements Dagger's Factory for HomeDiscoveryPresenter. get() builds the presenter with a view
 * from the provider and then injects its HomeManager, so each call yields a new instance that is
 * ready for loadPage.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final  class HomeDiscoveryPresenter_Factory implements Factory <HomeDiscoveryPresenter> {
  private final MembersInjector<HomeDiscoveryPresenter> membersInjector;
  private final Provider<IView> viewProvider;
  public HomeDiscoveryPresenter_Factory(
      MembersInjector<HomeDiscoveryPresenter> membersInjector, 
      Provider<IView> viewProvider) {  
    // These are Java asserts, so they are checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }
  @Override
  public HomeDiscoveryPresenter get() {  
    HomeDiscoveryPresenter instance = new HomeDiscoveryPresenter(viewProvider.get());
    // Must follow construction: homeManager is null until this runs, and the background task reads
    // it.
    membersInjector.injectMembers(instance);
    return instance;
  }
  public static Factory <HomeDiscoveryPresenter> create(
      MembersInjector<HomeDiscoveryPresenter> membersInjector, 
      Provider<IView> viewProvider) {  
    return  new HomeDiscoveryPresenter_Factory(membersInjector, viewProvider);
  }
}
