/*
 * Fills the injectable fields of a RuntimeLogActivity. The parent injector first handles the
 * TempBaseActivity fields, then presenter is set from its provider. A null instance is rejected
 * with NullPointerException before anything is set. The constructor's null checks are assert
 * statements, so they run only when assertions are enabled. create is a static factory for the
 * same injector.
 */
package extra.i.shiju.common.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.common.presenter.RuntimeLogPresenter;

import javax.inject.Provider;

public final class RuntimeLogActivity_MembersInjector implements MembersInjector<RuntimeLogActivity> {
  private final MembersInjector<TempBaseActivity> parentInjector;
  private final Provider<RuntimeLogPresenter> presenterProvider;

  public RuntimeLogActivity_MembersInjector(MembersInjector<TempBaseActivity> parentInjector, Provider<RuntimeLogPresenter> presenterProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RuntimeLogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RuntimeLogActivity> create(MembersInjector<TempBaseActivity> parentInjector, Provider<RuntimeLogPresenter> presenterProvider) {  
      return new RuntimeLogActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
