/*
 * Fills a HomeActPresenter's fields. It first hands the instance to the
 * BasePresenter<HomeActivity> injector, then sets the four manager fields from their providers.
 * The factory calls injectMembers right after the constructor, so the presenter is complete only
 * once this returns. The static create and the constructor take the same five arguments in the
 * same order.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.shiju.account.model.manager.UserManager;
import extra.i.shiju.common.model.manager.CommonManager;
import extra.i.shiju.common.model.manager.SysManager;
import extra.i.shiju.home.activity.HomeActivity;
import extra.i.shiju.home.model.manager.HomeManager;

import javax.inject.Provider;

public final  class HomeActPresenter_MembersInjector implements MembersInjector <HomeActPresenter> {
  /**
   * Injector for the BasePresenter part; it runs before any of the four fields below is set.
   */
  private final MembersInjector<BasePresenter<HomeActivity>> membersInjector;
  private final Provider<HomeManager> homeManagerProvider;
  private final Provider<SysManager> sysManagerProvider;
  private final Provider<CommonManager> commonManagerProvider;
  private final Provider<UserManager> mUserManagerProvider;
  public HomeActPresenter_MembersInjector(
      MembersInjector<BasePresenter<HomeActivity>> membersInjector, 
      Provider<HomeManager> homeManagerProvider, 
      Provider<SysManager> sysManagerProvider, 
      Provider<CommonManager> commonManagerProvider, 
      Provider<UserManager> mUserManagerProvider) {  
    // Each check is a Java assert, active only with assertions enabled; with them off, a null
    // provider is stored and fails later, at injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert homeManagerProvider != null;
    this.homeManagerProvider = homeManagerProvider;
    assert sysManagerProvider != null;
    this.sysManagerProvider = sysManagerProvider;
    assert commonManagerProvider != null;
    this.commonManagerProvider = commonManagerProvider;
    assert mUserManagerProvider != null;
    this.mUserManagerProvider = mUserManagerProvider;
  }
  @Override
  public void injectMembers(HomeActPresenter instance) {  
    // Unlike the constructor's asserts, this check always runs and rejects a null target with an
    // exception before anything is set.
    if (instance == null) {    
      throw new 
    NullPointerException("Cannot inject members into a null reference");  
    }
    // The base part goes first, so by the time the managers are assigned, whatever BasePresenter
    // injects is already in place.
    membersInjector.injectMembers(instance);
    // Each call to get() asks its provider anew, so whether a manager is shared or fresh depends
    // on that provider's binding.
    instance.homeManager = homeManagerProvider.get();
    instance.sysManager = sysManagerProvider.get();
    instance.commonManager = commonManagerProvider.get();
    instance.mUserManager = mUserManagerProvider.get();
  }
  public static MembersInjector <HomeActPresenter> create(
      MembersInjector<BasePresenter<HomeActivity>> membersInjector, 
      Provider<HomeManager> homeManagerProvider, 
      Provider<SysManager> sysManagerProvider, 
      Provider<CommonManager> commonManagerProvider, 
      Provider<UserManager> mUserManagerProvider) {  
    // Returns a new injector on every call; nothing is cached here.
    return  new HomeActPresenter_MembersInjector(membersInjector, homeManagerProvider, sysManagerProvider, commonManagerProvider, mUserManagerProvider);
  }
}
