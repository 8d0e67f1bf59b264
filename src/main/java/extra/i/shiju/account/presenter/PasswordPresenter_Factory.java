/*
 * A Dagger factory for PasswordPresenter. It calls the package-private constructor with the IView
 * from the provider, then injects the three manager fields before returning. A new presenter is
 * built on every get().
 */
package extra.i.shiju.account.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  private final MembersInjector<PasswordPresenter> membersInjector;
  private final Provider<IView> viewProvider;

  public PasswordPresenter_Factory(
      MembersInjector<PasswordPresenter> membersInjector, Provider<IView> viewProvider) {
    // These asserts take effect only with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PasswordPresenter get() {
    PasswordPresenter instance =
        new PasswordPresenter(viewProvider.get());
    // Members are injected after construction, so the managers are unusable inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PasswordPresenter> create(
      MembersInjector<PasswordPresenter> membersInjector,
      Provider<IView> viewProvider) {
    return new PasswordPresenter_Factory(membersInjector, viewProvider);
  }
}
