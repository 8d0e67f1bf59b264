/*
 * Injects PayPasswordSetActivity: runs TempBaseActivity's injector first, then sets the presenter
 * field from the PayPasswordSetPresenter provider.
 */
package extra.i.shiju.account.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.account.presenter.PayPasswordSetPresenter;

import javax.inject.Provider;

public final class PayPasswordSetActivity_MembersInjector implements MembersInjector<PayPasswordSetActivity> {
  private final MembersInjector<TempBaseActivity> baseInjector;
  private final Provider<PayPasswordSetPresenter> presenterProvider;
  public PayPasswordSetActivity_MembersInjector(
      MembersInjector<TempBaseActivity> baseInjector,
      Provider<PayPasswordSetPresenter> presenterProvider) {  
    // The asserts only check when assertions are enabled; otherwise a null is stored and fails at
    // injection time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PayPasswordSetActivity instance) {
    // A null target throws before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PayPasswordSetActivity> create(
      MembersInjector<TempBaseActivity> baseInjector,
      Provider<PayPasswordSetPresenter> presenterProvider) {  
      return new PayPasswordSetActivity_MembersInjector(baseInjector, presenterProvider);
  }
}
