/*
 * Fills the injectable fields of an existing NetWorkLogPresenter through dagger's MembersInjector
 * contract. The BasePresenter supertype injector runs first and the netWorkLogSaver field is set
 * after it, so base-class members are ready before the subclass field. Both collaborators are
 * fixed at construction, and create only wraps the constructor.
 */
package extra.i.shiju.common.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.component.log.NetWorkLogSaver;
import extra.i.shiju.common.activity.NetWorkLogActivity;

import javax.inject.Provider;

public final class NetWorkLogPresenter_MembersInjector
    implements MembersInjector<NetWorkLogPresenter> {
  private final MembersInjector<BasePresenter<NetWorkLogActivity>> supertypeInjector;
  private final Provider<NetWorkLogSaver> netWorkLogSaverProvider;

  public NetWorkLogPresenter_MembersInjector(
      MembersInjector<BasePresenter<NetWorkLogActivity>> supertypeInjector,
      Provider<NetWorkLogSaver> netWorkLogSaverProvider) {
    // These null checks are Java assertions and throw only when the JVM runs with assertions
    // enabled; otherwise a null provider fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert netWorkLogSaverProvider != null;
    this.netWorkLogSaverProvider = netWorkLogSaverProvider;
  }

  @Override
  public void injectMembers(NetWorkLogPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether two presenters share one saver depends on the
    // provider passed in.
    instance.netWorkLogSaver = netWorkLogSaverProvider.get();
  }

  public static MembersInjector<NetWorkLogPresenter> create(
      MembersInjector<BasePresenter<NetWorkLogActivity>> supertypeInjector,
      Provider<NetWorkLogSaver> netWorkLogSaverProvider) {
    return new NetWorkLogPresenter_MembersInjector(supertypeInjector, netWorkLogSaverProvider);
  }
}
