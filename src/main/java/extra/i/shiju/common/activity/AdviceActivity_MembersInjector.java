/*
 * Fills the three injected fields of AdviceActivity. The constructor asserts that none of the four
 * collaborators is null. injectMembers rejects a null instance, runs the TempBaseActivity injector
 * first so inherited fields are set, and then asks each Provider for a value. Whether a field
 * receives a fresh or a shared object depends on how that Provider is bound. create is a static
 * factory that takes the same arguments as the constructor.
 */
package extra.i.shiju.common.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.account.model.manager.UserManager;
import extra.i.shiju.common.model.manager.CommonManager;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Provider;

public final class AdviceActivity_MembersInjector implements MembersInjector<AdviceActivity> {
  private final MembersInjector<TempBaseActivity> parentInjector;
  private final Provider<SimpleApiPresenter> advicePresenterProvider;
  private final Provider<UserManager> userManagerProvider;
  private final Provider<CommonManager> commonManagerProvider;

  public AdviceActivity_MembersInjector(
      MembersInjector<TempBaseActivity> parentInjector,
      Provider<SimpleApiPresenter> advicePresenterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CommonManager> commonManagerProvider) {
    // Java assert statements run only when assertions are enabled; otherwise a null provider
    // passes here and fails on the first injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert advicePresenterProvider != null;
    this.advicePresenterProvider = advicePresenterProvider;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert commonManagerProvider != null;
    this.commonManagerProvider = commonManagerProvider;
  }

  @Override
  public void injectMembers(AdviceActivity instance) {
    // An explicit exception is thrown here so a null instance fails before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent runs first, so the base activity's injected state exists before these fields are
    // set.
    parentInjector.injectMembers(instance);
    instance.advicePresenter = advicePresenterProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.commonManager = commonManagerProvider.get();
  }

  public static MembersInjector<AdviceActivity> create(
      MembersInjector<TempBaseActivity> parentInjector,
      Provider<SimpleApiPresenter> advicePresenterProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CommonManager> commonManagerProvider) {
    return new AdviceActivity_MembersInjector(
        parentInjector,
        advicePresenterProvider,
        userManagerProvider,
        commonManagerProvider);
  }
}
