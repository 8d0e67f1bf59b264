/*
 * Injects the activity in two steps: first the TempBaseActivity members through the parent
 * injector, then mPresenter from the presenter provider on each injectMembers call.
 */
package extra.i.shiju.account.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Provider;

public final class WithdrawAccountActivity_MembersInjector implements MembersInjector<WithdrawAccountActivity> {
  private final MembersInjector<TempBaseActivity> parentInjector;
  private final Provider<SimpleApiPresenter> presenterProvider;

  public WithdrawAccountActivity_MembersInjector(MembersInjector<TempBaseActivity> parentInjector, Provider<SimpleApiPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled; without them a null argument is stored
    // and fails later.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WithdrawAccountActivity instance) {
    // A null activity is rejected before any injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.mPresenter = presenterProvider.get();
  }

  public static MembersInjector<WithdrawAccountActivity> create(MembersInjector<TempBaseActivity> parentInjector, Provider<SimpleApiPresenter> presenterProvider) {
    return new WithdrawAccountActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
