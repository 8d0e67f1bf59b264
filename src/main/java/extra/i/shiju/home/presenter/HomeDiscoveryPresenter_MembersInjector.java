/*
 * Fills a HomeDiscoveryPresenter's fields. It first runs the injector for the
 * BasePresenter<HomeDiscoveryFragment> part, then sets homeManager from its provider. The factory
 * calls injectMembers right after the constructor, before the presenter is handed out.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.shiju.home.fragment.HomeDiscoveryFragment;
import extra.i.shiju.home.model.manager.HomeManager;

import javax.inject.Provider;

public final  class HomeDiscoveryPresenter_MembersInjector implements MembersInjector <HomeDiscoveryPresenter> {
  private final MembersInjector<BasePresenter<HomeDiscoveryFragment>> membersInjector;
  private final Provider<HomeManager> homeManagerProvider;
  public HomeDiscoveryPresenter_MembersInjector(
      MembersInjector<BasePresenter<HomeDiscoveryFragment>> membersInjector, 
      Provider<HomeManager> homeManagerProvider) {  
    // Java asserts, active only with assertions enabled; otherwise a null provider surfaces later,
    // at injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert homeManagerProvider != null;
    this.homeManagerProvider = homeManagerProvider;
  }
  @Override
  public void injectMembers(HomeDiscoveryPresenter instance) {  
    // Always runs, whether or not assertions are enabled, and stops before anything is set.
    if (instance == null) {    
      throw new 
    NullPointerException("Cannot inject members into a null reference");  
    }
    membersInjector.injectMembers(instance);
    // The provider is asked on every injection, so each presenter gets whatever its binding
    // supplies.
    instance.homeManager = homeManagerProvider.get();
  }
  public static MembersInjector <HomeDiscoveryPresenter> create(
      MembersInjector<BasePresenter<HomeDiscoveryFragment>> membersInjector, 
      Provider<HomeManager> homeManagerProvider) {  
    return  new HomeDiscoveryPresenter_MembersInjector(membersInjector, homeManagerProvider);
  }
}
