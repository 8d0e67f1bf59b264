/*
 * Fills the injected fields of a HomeMinePresenter for Dagger. injectMembers first passes the
 * instance to the injector for its BasePresenter<IView> supertype, then sets homeManager and
 * userManager from their providers. The constructor and the static create method only store the
 * three collaborators, and their null asserts run only when assertions are enabled.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.shiju.account.model.manager.UserManager;
import extra.i.shiju.home.model.manager.HomeManager;

import javax.inject.Provider;

public final class HomeMinePresenter_MembersInjector implements MembersInjector<HomeMinePresenter> {
  private final MembersInjector<BasePresenter<IView>> supertypeInjector;
  private final Provider<HomeManager> homeManagerProvider;
  private final Provider<UserManager> userManagerProvider;

  public HomeMinePresenter_MembersInjector(
      MembersInjector<BasePresenter<IView>> supertypeInjector,
      Provider<HomeManager> homeManagerProvider,
      Provider<UserManager> userManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert homeManagerProvider != null;
    this.homeManagerProvider = homeManagerProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(HomeMinePresenter instance) {
    // A null instance throws before the supertype injector or either provider is touched, so a
    // failed call leaves nothing half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own fields. Each get() below asks its
    // provider again, so whether presenters share one manager depends on how that provider was
    // bound.
    supertypeInjector.injectMembers(instance);
    instance.homeManager = homeManagerProvider.get();
    instance.userManager = userManagerProvider.get();
  }

  public static MembersInjector<HomeMinePresenter> create(
      MembersInjector<BasePresenter<IView>> supertypeInjector,
      Provider<HomeManager> homeManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new HomeMinePresenter_MembersInjector(
        supertypeInjector, homeManagerProvider, userManagerProvider);
  }
}
