/*
 * Fills the injected members of a HomeDiscoveryFragment: the parent injector first fills the
 * BaseFragmentWithDelegate members, then presenter is set from its provider. A null instance
 * throws NullPointerException. The null checks in the constructor are asserts, so they run only
 * when assertions are enabled. create is a static factory that wraps the constructor.
 */
package extra.i.shiju.home.fragment;

import dagger.MembersInjector;

import extra.i.component.base.BaseFragmentWithDelegate;
import extra.i.shiju.home.presenter.HomeDiscoveryPresenter;

import javax.inject.Provider;

public final class HomeDiscoveryFragment_MembersInjector implements MembersInjector<HomeDiscoveryFragment> {
  private final MembersInjector<BaseFragmentWithDelegate> parentInjector;
  private final Provider<HomeDiscoveryPresenter> presenterProvider;

  public HomeDiscoveryFragment_MembersInjector(MembersInjector<BaseFragmentWithDelegate> parentInjector, Provider<HomeDiscoveryPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HomeDiscoveryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before this class's own field, so the order follows the class
    // hierarchy.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HomeDiscoveryFragment> create(MembersInjector<BaseFragmentWithDelegate> parentInjector, Provider<HomeDiscoveryPresenter> presenterProvider) {  
      return new HomeDiscoveryFragment_MembersInjector(parentInjector, presenterProvider);
  }
}
