/*
 * Fills a HomeIndexPresenter's fields. It first runs the injector for its BasePresenter<IView>
 * part, then sets mHomeManager from its provider. The factory calls injectMembers directly after
 * the constructor, before handing the presenter out.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.shiju.home.model.manager.HomeManager;

import javax.inject.Provider;

public final  class HomeIndexPresenter_MembersInjector implements MembersInjector <HomeIndexPresenter> {
  private final MembersInjector<BasePresenter<IView>> membersInjector;
  private final Provider<HomeManager> mHomeManagerProvider;
  public HomeIndexPresenter_MembersInjector(
      MembersInjector<BasePresenter<IView>> membersInjector, 
      Provider<HomeManager> mHomeManagerProvider) {  
    // Java asserts, checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mHomeManagerProvider != null;
    this.mHomeManagerProvider = mHomeManagerProvider;
  }
  @Override
  public void injectMembers(HomeIndexPresenter instance) {  
    // Always runs and stops before any field is set.
    if (instance == null) {    
      throw new 
    NullPointerException("Cannot inject members into a null reference");  
    }
    membersInjector.injectMembers(instance);
    // The provider is asked on every injection, so sharing depends on its binding.
    instance.mHomeManager = mHomeManagerProvider.get();
  }
  public static MembersInjector <HomeIndexPresenter> create(
      MembersInjector<BasePresenter<IView>> membersInjector, 
      Provider<HomeManager> mHomeManagerProvider) {  
    return  new HomeIndexPresenter_MembersInjector(membersInjector, mHomeManagerProvider);
  }
}
