/*
 * Fills a HomeActivity's injected fields: the parent injector first sets the TempBaseActivity
 * members, then homeActPresenter is taken from the provider, with one get() call per injection.
 * create is a static factory that wraps the constructor.
 */
package extra.i.shiju.home.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.home.presenter.HomeActPresenter;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final MembersInjector<TempBaseActivity> parentInjector;
  private final Provider<HomeActPresenter> presenterProvider;

  public HomeActivity_MembersInjector(MembersInjector<TempBaseActivity> parentInjector, Provider<HomeActPresenter> presenterProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and shows up as a NullPointerException in injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the presenter, so they are already set when
    // homeActPresenter is assigned.
    parentInjector.injectMembers(instance);
    instance.homeActPresenter = presenterProvider.get();
  }

  public static MembersInjector<HomeActivity> create(MembersInjector<TempBaseActivity> parentInjector, Provider<HomeActPresenter> presenterProvider) {  
    return new HomeActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
