/*
 * Builds AuthCodePresenter instances for Dagger. get constructs one with a view from the IView
 * provider, then runs the members injector, so commonManager is null inside the constructor and
 * set only afterward. create is the static entry point that returns a new factory.
 */
package extra.i.shiju.common.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final class AuthCodePresenter_Factory implements Factory<AuthCodePresenter> {
  private final MembersInjector<AuthCodePresenter> membersInjector;
  private final Provider<IView> provider;

  public AuthCodePresenter_Factory(
      MembersInjector<AuthCodePresenter> membersInjector, Provider<IView> provider) {
    // Java assertions run only when enabled with -ea. Otherwise null arguments are stored and fail
    // later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AuthCodePresenter get() {
    // Each call builds a new presenter and asks the provider for a view again.
    AuthCodePresenter presenter = new AuthCodePresenter(provider.get());
    // Constructor first, then fields. Swapping these would have nothing to inject into.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AuthCodePresenter> create(
      MembersInjector<AuthCodePresenter> membersInjector, Provider<IView> provider) {
    return new AuthCodePresenter_Factory(membersInjector, provider);
  }
}
