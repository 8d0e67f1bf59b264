/*
 * Creates a new SimpleApiPresenter on each get(). It passes the IView from the provider to the
 * constructor and then runs the members injector on the new instance. The instance has to exist
 * before field injection can happen.
 */
package extra.i.shiju.common.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final class SimpleApiPresenter_Factory implements Factory<SimpleApiPresenter> {
  private final MembersInjector<SimpleApiPresenter> membersInjector;
  private final Provider<IView> provider;

  public SimpleApiPresenter_Factory(
      MembersInjector<SimpleApiPresenter> membersInjector, Provider<IView> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SimpleApiPresenter get() {
    SimpleApiPresenter presenter = new SimpleApiPresenter(provider.get());
    // SimpleApiPresenter declares no @Inject fields, so any fields set here belong to its
    // supertype.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SimpleApiPresenter> create(
      MembersInjector<SimpleApiPresenter> membersInjector, Provider<IView> provider) {
    return new SimpleApiPresenter_Factory(membersInjector, provider);
  }
}
