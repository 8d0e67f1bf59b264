/*
 * Fills a HomeMineFragment's injected fields. injectMembers first applies the base injector for
 * BaseFragmentWithDelegate's members, then asks the provider for a HomeMinePresenter and stores it
 * in presenter. create is a static factory that calls the same constructor.
 */
package extra.i.shiju.home.fragment;

import dagger.MembersInjector;

import extra.i.component.base.BaseFragmentWithDelegate;
import extra.i.shiju.home.presenter.HomeMinePresenter;

import javax.inject.Provider;

public final class HomeMineFragment_MembersInjector implements MembersInjector<HomeMineFragment> {
  private final MembersInjector<BaseFragmentWithDelegate> baseInjector;
  private final Provider<HomeMinePresenter> presenterProvider;

  public HomeMineFragment_MembersInjector(
      MembersInjector<BaseFragmentWithDelegate> baseInjector,
      Provider<HomeMinePresenter> presenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // fails later, at injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HomeMineFragment instance) {
    // A null instance is rejected before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before the subclass field.
    baseInjector.injectMembers(instance);
    // Takes one get from the provider per call; whether that returns a new instance depends on the
    // provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<HomeMineFragment> create(
      MembersInjector<BaseFragmentWithDelegate> baseInjector,
      Provider<HomeMinePresenter> presenterProvider) {
    return new HomeMineFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
