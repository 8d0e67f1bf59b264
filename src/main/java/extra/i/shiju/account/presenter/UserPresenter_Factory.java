/*
 * Builds a UserPresenter. get() constructs a new presenter with the IView from viewProvider, then
 * runs the members injector, so userManager is set before the presenter is returned.
 */
package extra.i.shiju.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final MembersInjector<UserPresenter> membersInjector;
  private final Provider<IView> viewProvider;

  public UserPresenter_Factory(
      MembersInjector<UserPresenter> membersInjector, Provider<IView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public UserPresenter get() {
    UserPresenter presenter = new UserPresenter(viewProvider.get());
    // Injection happens after the constructor, so the constructor itself cannot use userManager.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<UserPresenter> create(
      MembersInjector<UserPresenter> membersInjector, Provider<IView> viewProvider) {
    return new UserPresenter_Factory(membersInjector, viewProvider);
  }
}
