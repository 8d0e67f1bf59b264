/*
 * Implements Dagger's Factory for HomeIndexPresenter. get() builds the presenter with a view from
 * the provider and then injects mHomeManager, so each call yields a new instance.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final  class HomeIndexPresenter_Factory implements Factory <HomeIndexPresenter> {
  private final MembersInjector<HomeIndexPresenter> membersInjector;
  private final Provider<IView> viewProvider;
  public HomeIndexPresenter_Factory(
      MembersInjector<HomeIndexPresenter> membersInjector, 
      Provider<IView> viewProvider) {  
    // Java asserts, so these checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }
  @Override
  public HomeIndexPresenter get() {  
    HomeIndexPresenter instance = new HomeIndexPresenter(viewProvider.get());
    // Must follow construction: mHomeManager is null until this call.
    membersInjector.injectMembers(instance);
    return instance;
  }
  public static Factory <HomeIndexPresenter> create(
      MembersInjector<HomeIndexPresenter> membersInjector, 
      Provider<IView> viewProvider) {  
    return  new HomeIndexPresenter_Factory(membersInjector, viewProvider);
  }
}
