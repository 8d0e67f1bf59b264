/*
 * Injects a presenter's activity and task group. Each injectMembers call reads one value from each
 * provider and writes the presenter's package-private fields directly, and create builds an
 * injector from the two providers.
 */
package extra.i.component.base;

import dagger.MembersInjector;

import extra.i.common.thread.task.IGroup;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<T extends IView>
    implements MembersInjector<BasePresenter<T>> {
  private final Provider<BaseActivity> baseActivityProvider;
  private final Provider<IGroup> groupProvider;

  public BasePresenter_MembersInjector(
      Provider<BaseActivity> baseActivityProvider, Provider<IGroup> groupProvider) {
    // Java assert runs only when assertions are enabled, so otherwise a null provider is accepted
    // here.
    assert baseActivityProvider != null;
    this.baseActivityProvider = baseActivityProvider;
    assert groupProvider != null;
    this.groupProvider = groupProvider;
  }

  @Override
  public void injectMembers(BasePresenter<T> instance) {
    // A null presenter fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.baseActivity = baseActivityProvider.get();
    instance.group = groupProvider.get();
  }

  public static <T extends IView> MembersInjector<BasePresenter<T>> create(
      Provider<BaseActivity> baseActivityProvider, Provider<IGroup> groupProvider) {
    return new BasePresenter_MembersInjector<T>(baseActivityProvider, groupProvider);
  }
}
