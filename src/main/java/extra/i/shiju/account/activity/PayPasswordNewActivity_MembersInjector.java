/*
 * Dagger members injector for PayPasswordNewActivity: injectActivity runs the TempBaseActivity
 * injector, then sets presenter, a PasswordPresenter, and accountManager from their providers.
 * injectMembers only casts and delegates, so an argument of another type throws
 * ClassCastException.
 */
package extra.i.shiju.account.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.account.model.manager.AccountManager;
import extra.i.shiju.account.presenter.PasswordPresenter;

import javax.inject.Provider;

public final class PayPasswordNewActivity_MembersInjector implements MembersInjector {
  private final Provider<AccountManager> accountManagerProvider;
  
  private final MembersInjector<TempBaseActivity> parentInjector;
  
  private final Provider<PasswordPresenter> presenterProvider;
  
  @Override
  public void injectMembers(Object instance) {
    injectActivity((PayPasswordNewActivity) instance);
  }
  
  public PayPasswordNewActivity_MembersInjector(MembersInjector<TempBaseActivity> parentInjector, Provider<PasswordPresenter> presenterProvider, Provider<AccountManager> accountManagerProvider) {
    // These asserts take effect only when Java assertions are enabled; without them, a null
    // provider is found only when injectActivity calls get.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
  }
  
  public static MembersInjector<PayPasswordNewActivity> create(MembersInjector<TempBaseActivity> parentInjector, Provider<PasswordPresenter> presenterProvider, Provider<AccountManager> accountManagerProvider) {
    return new PayPasswordNewActivity_MembersInjector(parentInjector, presenterProvider, accountManagerProvider);
  }
  
  public void injectActivity(PayPasswordNewActivity activity) {
    if (activity != null) {
      this.parentInjector.injectMembers(activity);
      // Here the presenter is a PasswordPresenter, not the SimpleApiPresenter used by the other
      // two injectors, so each activity's field type must match its provider.
      activity.presenter = this.presenterProvider.get();
      activity.accountManager = this.accountManagerProvider.get();
      return;
    } 
    throw new NullPointerException("Cannot inject members into a null reference");
  }
}
