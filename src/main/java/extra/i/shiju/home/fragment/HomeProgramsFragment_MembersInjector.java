/*
 * Dagger members injector for HomeProgramsFragment. It first runs the parent injector for
 * BaseFragmentWithDelegate, then sets mPresenter from the presenter provider. create is the
 * factory, and injectMembers just forwards to injectFragment.
 */
package extra.i.shiju.home.fragment;

import dagger.MembersInjector;

import extra.i.component.base.BaseFragmentWithDelegate;
import extra.i.shiju.home.presenter.HomeIndexPresenter;

import javax.inject.Provider;

public final class HomeProgramsFragment_MembersInjector
  implements MembersInjector<HomeProgramsFragment>
{
  private final MembersInjector<BaseFragmentWithDelegate> parentInjector;
  private final Provider<HomeIndexPresenter> presenterProvider;

  public HomeProgramsFragment_MembersInjector(MembersInjector<BaseFragmentWithDelegate> parentInjector, Provider<HomeIndexPresenter> presenterProvider)
  {
    // These asserts only run when JVM assertions are enabled, so otherwise a null argument
    // surfaces only when injection is attempted.
    assert (parentInjector != null);
    this.parentInjector = parentInjector;
    assert (presenterProvider != null);
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeProgramsFragment> create(MembersInjector<BaseFragmentWithDelegate> parentInjector, Provider<HomeIndexPresenter> presenterProvider)
  {
    return new HomeProgramsFragment_MembersInjector(parentInjector, presenterProvider);
  }

  public void injectFragment(HomeProgramsFragment fragment)
  {
    if (fragment == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // The parent runs first so base-class members are filled before this subclass's field.
    this.parentInjector.injectMembers(fragment);
    // A provider is asked on every injection; whether this yields a shared or fresh presenter
    // depends on how the binding is scoped.
    fragment.mPresenter = ((HomeIndexPresenter)this.presenterProvider.get());
  }

  @Override
  public void injectMembers(HomeProgramsFragment fragment)
  {
    injectFragment((HomeProgramsFragment)fragment);
  }
}
