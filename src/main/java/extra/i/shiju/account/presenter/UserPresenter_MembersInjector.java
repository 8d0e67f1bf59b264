/*
 * Injects fields into an existing UserPresenter. It fills the inherited BasePresenter fields
 * through the supertype injector, then sets userManager from its provider, asking the provider
 * once per injected instance.
 */
package extra.i.shiju.account.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.shiju.account.activity.LoginActivity;
import extra.i.shiju.account.model.manager.UserManager;

import javax.inject.Provider;

public final class UserPresenter_MembersInjector implements MembersInjector<UserPresenter> {
  private final MembersInjector<BasePresenter<LoginActivity>> supertypeInjector;
  private final Provider<UserManager> userManagerProvider;

  public UserPresenter_MembersInjector(
      MembersInjector<BasePresenter<LoginActivity>> supertypeInjector,
      Provider<UserManager> userManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    // Null is rejected before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first, so the subclass field is set last.
    supertypeInjector.injectMembers(instance);
    instance.userManager = userManagerProvider.get();
  }

  public static MembersInjector<UserPresenter> create(
      MembersInjector<BasePresenter<LoginActivity>> supertypeInjector,
      Provider<UserManager> userManagerProvider) {
    return new UserPresenter_MembersInjector(supertypeInjector, userManagerProvider);
  }
}
