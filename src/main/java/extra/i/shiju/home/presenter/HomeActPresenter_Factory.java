/*
 * Implements Dagger's Factory for HomeActPresenter. get() builds the presenter with a view from
 * the provider and then injects its fields, so each call yields a new, fully filled instance.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final  class HomeActPresenter_Factory implements Factory <HomeActPresenter> {
  private final MembersInjector<HomeActPresenter> membersInjector;
  private final Provider<IView> viewProvider;
  public HomeActPresenter_Factory(
      MembersInjector<HomeActPresenter> membersInjector, 
      Provider<IView> viewProvider) {  
    // These null checks are Java asserts, so they run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }
  @Override
  public HomeActPresenter get() {  
    HomeActPresenter instance = new HomeActPresenter(viewProvider.get());
    // Must follow construction: until this call the presenter's manager fields are null.
    membersInjector.injectMembers(instance);
    return instance;
  }
  public static Factory <HomeActPresenter> create(
      MembersInjector<HomeActPresenter> membersInjector, 
      Provider<IView> viewProvider) {  
    return  new HomeActPresenter_Factory(membersInjector, viewProvider);
  }
}
