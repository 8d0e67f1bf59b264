/*
 * A Dagger members injector for the error log activity. It first runs the injector for the base
 * activity's fields, then fills the presenter field from its provider. create is a static factory
 * over the constructor.
 */
package extra.i.shiju.common.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.common.presenter.ErrorLogPresenter;

import javax.inject.Provider;

public final class ErrorLogActivity_MembersInjector implements MembersInjector<ErrorLogActivity> {
  private final MembersInjector<TempBaseActivity> parentInjector;
  private final Provider<ErrorLogPresenter> presenterProvider;

  public ErrorLogActivity_MembersInjector(
      MembersInjector<TempBaseActivity> parentInjector,
      Provider<ErrorLogPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ErrorLogActivity instance) {
    // A null instance fails with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the presenter, so all inherited injection is done when
    // the presenter is set.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ErrorLogActivity> create(
      MembersInjector<TempBaseActivity> parentInjector,
      Provider<ErrorLogPresenter> presenterProvider) {
    return new ErrorLogActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
