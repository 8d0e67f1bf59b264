/*
 * Implements Dagger's Factory for HomeMinePresenter. get() builds the presenter with a view from
 * the provider and then injects its fields, so each call yields a new instance.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final  class HomeMinePresenter_Factory implements Factory <HomeMinePresenter> {
  private final MembersInjector<HomeMinePresenter> membersInjector;
  private final Provider<IView> viewProvider;
  public HomeMinePresenter_Factory(
      MembersInjector<HomeMinePresenter> membersInjector, 
      Provider<IView> viewProvider) {  
    // These are Java asserts, so they run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }
  @Override
  public HomeMinePresenter get() {  
    HomeMinePresenter instance = new HomeMinePresenter(viewProvider.get());
    // Must follow construction: both manager fields are null until this call.
    membersInjector.injectMembers(instance);
    return instance;
  }
  public static Factory <HomeMinePresenter> create(
      MembersInjector<HomeMinePresenter> membersInjector, 
      Provider<IView> viewProvider) {  
    return  new HomeMinePresenter_Factory(membersInjector, viewProvider);
  }
}
