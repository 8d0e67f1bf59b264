/*
 * Dagger members injector for PasswordManageActivity: injectMembers casts its argument and
 * delegates to injectActivity, which first runs the TempBaseActivity injector and then fills
 * passwordPresenter from its provider.
 */
package extra.i.shiju.account.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Provider;

public final class PasswordManageActivity_MembersInjector implements MembersInjector {
  private final MembersInjector<TempBaseActivity> parentInjector;
  
  private final Provider<SimpleApiPresenter> presenterProvider;
  
  @Override
  public void injectMembers(Object instance) {
    injectActivity((PasswordManageActivity) instance);
  }
  
  public PasswordManageActivity_MembersInjector(MembersInjector<TempBaseActivity> parentInjector, Provider<SimpleApiPresenter> presenterProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider shows up later as a NullPointerException during injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<PasswordManageActivity> create(MembersInjector<TempBaseActivity> parentInjector, Provider<SimpleApiPresenter> presenterProvider) {
    return new PasswordManageActivity_MembersInjector(parentInjector, presenterProvider);
  }
  
  public void injectActivity(PasswordManageActivity activity) {
    if (activity != null) {
      this.parentInjector.injectMembers(activity);
      activity.passwordPresenter = this.presenterProvider.get();
      return;
    } 
    // A null activity is rejected with an explicit exception before the parent injector is called.
    throw new NullPointerException("Cannot inject members into a null reference");
  }
}
