/*
 * Creates a new, fully injected RuntimeLogPresenter on each get(). The constructor takes the IView
 * from the provider, and the members injector then sets the fields. Field injection needs an
 * existing instance, so the object is built first.
 */
package extra.i.shiju.common.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final class RuntimeLogPresenter_Factory implements Factory<RuntimeLogPresenter> {
  private final MembersInjector<RuntimeLogPresenter> membersInjector;
  private final Provider<IView> provider;

  public RuntimeLogPresenter_Factory(
      MembersInjector<RuntimeLogPresenter> membersInjector, Provider<IView> provider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public RuntimeLogPresenter get() {
    RuntimeLogPresenter presenter = new RuntimeLogPresenter(provider.get());
    // Without this step runtimeLogSaver stays null, and loadRuntimeLogs would throw when its task
    // runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<RuntimeLogPresenter> create(
      MembersInjector<RuntimeLogPresenter> membersInjector, Provider<IView> provider) {
    return new RuntimeLogPresenter_Factory(membersInjector, provider);
  }
}
