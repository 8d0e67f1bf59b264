package extra.i.shiju.common.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

/**
 * Builds ErrorLogPresenter instances for Dagger. get constructs one with a view from the IView
 * provider, then runs the members injector to set errorLogSaver. The field is therefore still null
 * while the constructor runs. create is the static entry point that returns a new factory.
 */
public final class ErrorLogPresenter_Factory implements Factory<ErrorLogPresenter> {
  private final MembersInjector<ErrorLogPresenter> membersInjector;
  private final Provider<IView> provider;

  public ErrorLogPresenter_Factory(
      MembersInjector<ErrorLogPresenter> membersInjector, Provider<IView> provider) {
    // Only checked with assertions enabled (-ea). Otherwise a null is kept and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ErrorLogPresenter get() {
    // Each call makes a new presenter with a fresh view from the provider.
    ErrorLogPresenter presenter = new ErrorLogPresenter(provider.get());
    // Injection must follow construction, since the instance has to exist first.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ErrorLogPresenter> create(
      MembersInjector<ErrorLogPresenter> membersInjector, Provider<IView> provider) {
    return new ErrorLogPresenter_Factory(membersInjector, provider);
  }
}
