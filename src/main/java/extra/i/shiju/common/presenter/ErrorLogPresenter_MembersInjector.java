/*
 * Fills ErrorLogPresenter's injected fields for Dagger. injectMembers runs the supertype injector
 * for the BasePresenter part first, then assigns errorLogSaver from its provider. A null instance
 * is rejected with a NullPointerException before either step. create is the static entry point for
 * building one from the two providers.
 */
package extra.i.shiju.common.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.component.log.ErrorLogSaver;
import extra.i.shiju.common.activity.RuntimeLogActivity;

import javax.inject.Provider;

public final class ErrorLogPresenter_MembersInjector
    implements MembersInjector<ErrorLogPresenter> {
  private final MembersInjector<BasePresenter<RuntimeLogActivity>> supertypeInjector;
  private final Provider<ErrorLogSaver> errorLogSaverProvider;

  public ErrorLogPresenter_MembersInjector(
      MembersInjector<BasePresenter<RuntimeLogActivity>> supertypeInjector,
      Provider<ErrorLogSaver> errorLogSaverProvider) {
    // These checks run only with assertions enabled. Without -ea a null provider shows up later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert errorLogSaverProvider != null;
    this.errorLogSaverProvider = errorLogSaverProvider;
  }

  @Override
  public void injectMembers(ErrorLogPresenter instance) {
    // Fails fast with an explicit message, instead of a bare NullPointerException from the field
    // write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base part is injected before the subclass field, so the presenter's base is filled
    // first.
    supertypeInjector.injectMembers(instance);
    // errorLogSaver is package-private, so this same-package class can set it directly. The
    // provider is asked again on every injection.
    instance.errorLogSaver = errorLogSaverProvider.get();
  }

  public static MembersInjector<ErrorLogPresenter> create(
      MembersInjector<BasePresenter<RuntimeLogActivity>> supertypeInjector,
      Provider<ErrorLogSaver> errorLogSaverProvider) {
    return new ErrorLogPresenter_MembersInjector(supertypeInjector, errorLogSaverProvider);
  }
}
