/*
 * Dagger members injector for PayPasswordChangeActivity: the cast in injectMembers hands off to
 * injectActivity, which runs the TempBaseActivity injector first and then sets the presenter and
 * accountManager fields, with one get on each provider per injection.
 */
package extra.i.shiju.account.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.account.model.manager.AccountManager;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Provider;

public final class PayPasswordChangeActivity_MembersInjector implements MembersInjector {
  private final Provider<AccountManager> accountManagerProvider;
  
  private final MembersInjector<TempBaseActivity> parentInjector;
  
  private final Provider<SimpleApiPresenter> presenterProvider;
  
  @Override
  public void injectMembers(Object instance) {
    injectActivity((PayPasswordChangeActivity) instance);
  }
  
  /**
   * The parameters come in the order parent, presenter, account manager, and create uses the same
   * order; the fields are declared in a different order, which has no effect.
   */
  public PayPasswordChangeActivity_MembersInjector(MembersInjector<TempBaseActivity> parentInjector, Provider<SimpleApiPresenter> presenterProvider, Provider<AccountManager> accountManagerProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }
  
  public static MembersInjector<PayPasswordChangeActivity> create(MembersInjector<TempBaseActivity> parentInjector, Provider<SimpleApiPresenter> presenterProvider, Provider<AccountManager> accountManagerProvider) {
    return new PayPasswordChangeActivity_MembersInjector(parentInjector, presenterProvider, accountManagerProvider);
  }
  
  /**
   * A null activity throws a NullPointerException before any provider is asked for a value.
   */
  public void injectActivity(PayPasswordChangeActivity activity) {
    if (activity != null) {
      this.parentInjector.injectMembers(activity);
      activity.presenter = this.presenterProvider.get();
      // Both fields must be visible to this package for these direct assignments to compile.
      activity.accountManager = this.accountManagerProvider.get();
      return;
    } 
    throw new NullPointerException("Cannot inject members into a null reference");
  }
}
