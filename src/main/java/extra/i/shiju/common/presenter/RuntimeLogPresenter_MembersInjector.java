/*
 * Sets the injectable fields of an existing RuntimeLogPresenter through dagger's MembersInjector
 * contract. The BasePresenter supertype injector runs first and runtimeLogSaver is set after it,
 * so base members are in place before the subclass field. Both collaborators are fixed at
 * construction, and create only wraps the constructor.
 */
package extra.i.shiju.common.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.component.log.RuntimeLogSaver;
import extra.i.shiju.common.activity.RuntimeLogActivity;

import javax.inject.Provider;

public final class RuntimeLogPresenter_MembersInjector
    implements MembersInjector<RuntimeLogPresenter> {
  private final MembersInjector<BasePresenter<RuntimeLogActivity>> supertypeInjector;
  private final Provider<RuntimeLogSaver> runtimeLogSaverProvider;

  public RuntimeLogPresenter_MembersInjector(
      MembersInjector<BasePresenter<RuntimeLogActivity>> supertypeInjector,
      Provider<RuntimeLogSaver> runtimeLogSaverProvider) {
    // These checks are Java assertions and run only when assertions are enabled, so a null
    // argument can get past the constructor.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert runtimeLogSaverProvider != null;
    this.runtimeLogSaverProvider = runtimeLogSaverProvider;
  }

  @Override
  public void injectMembers(RuntimeLogPresenter instance) {
    // A null target is rejected before any injector runs, so nothing is partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // A fresh get() happens on every injection, so sharing a saver depends on the provider's
    // scope.
    instance.runtimeLogSaver = runtimeLogSaverProvider.get();
  }

  public static MembersInjector<RuntimeLogPresenter> create(
      MembersInjector<BasePresenter<RuntimeLogActivity>> supertypeInjector,
      Provider<RuntimeLogSaver> runtimeLogSaverProvider) {
    return new RuntimeLogPresenter_MembersInjector(supertypeInjector, runtimeLogSaverProvider);
  }
}
