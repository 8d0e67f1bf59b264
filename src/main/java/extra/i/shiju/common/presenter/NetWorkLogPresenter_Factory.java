package extra.i.shiju.common.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

/**
 * Builds NetWorkLogPresenter instances for Dagger. get constructs one with a view from the IView
 * provider, then runs the members injector to set netWorkLogSaver. That field is null while the
 * constructor runs. create is the static entry point that returns a new factory from the two
 * dependencies.
 */
public final class NetWorkLogPresenter_Factory implements Factory<NetWorkLogPresenter> {
  private final MembersInjector<NetWorkLogPresenter> membersInjector;
  private final Provider<IView> provider;

  public NetWorkLogPresenter_Factory(
      MembersInjector<NetWorkLogPresenter> membersInjector, Provider<IView> provider) {
    // Enforced only when assertions are on (-ea). Otherwise a null dependency fails later, inside
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public NetWorkLogPresenter get() {
    // Each call builds a new presenter and requests the view from the provider again.
    NetWorkLogPresenter presenter = new NetWorkLogPresenter(provider.get());
    // Fields can only be injected once the instance exists, so this step must come after
    // construction.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<NetWorkLogPresenter> create(
      MembersInjector<NetWorkLogPresenter> membersInjector, Provider<IView> provider) {
    return new NetWorkLogPresenter_Factory(membersInjector, provider);
  }
}
