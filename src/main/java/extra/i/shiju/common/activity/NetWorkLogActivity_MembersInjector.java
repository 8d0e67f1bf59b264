/*
 * Injects NetWorkLogActivity in two steps. It first runs the TempBaseActivity injector for
 * inherited members, then sets presenter from its provider. The constructor's non-null asserts
 * only take effect when assertions are enabled. injectMembers rejects a null instance with
 * NullPointerException, and create is a static factory that simply calls the constructor.
 */
package extra.i.shiju.common.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.common.presenter.NetWorkLogPresenter;

import javax.inject.Provider;

public final class NetWorkLogActivity_MembersInjector implements MembersInjector<NetWorkLogActivity> {
  private final MembersInjector<TempBaseActivity> parentInjector;

  private final Provider<NetWorkLogPresenter> presenterProvider;

  public NetWorkLogActivity_MembersInjector(MembersInjector<TempBaseActivity> parentInjector, Provider<NetWorkLogPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NetWorkLogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // get() is called on each injection; whether the presenter is shared depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<NetWorkLogActivity> create(MembersInjector<TempBaseActivity> parentInjector, Provider<NetWorkLogPresenter> presenterProvider) {
  return new NetWorkLogActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
