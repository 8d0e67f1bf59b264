/*
 * Injects JenkinsBuildActivity in two steps. It first runs the TempBaseActivity injector for
 * inherited members, then sets mPresenter from its provider. The constructor's non-null asserts
 * only take effect when assertions are enabled. injectMembers rejects a null instance with
 * NullPointerException. create is a static factory that simply calls the constructor.
 */
package extra.i.shiju.common.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Provider;

public final class JenkinsBuildActivity_MembersInjector implements MembersInjector<JenkinsBuildActivity> {
  private final MembersInjector<TempBaseActivity> parentInjector;

  private final Provider<SimpleApiPresenter> presenterProvider;

  public JenkinsBuildActivity_MembersInjector(MembersInjector<TempBaseActivity> parentInjector, Provider<SimpleApiPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(JenkinsBuildActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // get() is called once per injection; whether that yields a shared instance depends on the
    // provider.
    instance.mPresenter = presenterProvider.get();
  }

  public static MembersInjector<JenkinsBuildActivity> create(MembersInjector<TempBaseActivity> parentInjector, Provider<SimpleApiPresenter> presenterProvider) {
  return new JenkinsBuildActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
