/*
 * Fills the injectable fields of a SettingActivity in a fixed order. The parent injector first
 * handles the TempBaseActivity fields, then presenter and mSysManager are each taken from their
 * own provider. A null instance is rejected with NullPointerException before anything is set. The
 * constructor's checks on its three arguments are assert statements, so they run only when
 * assertions are enabled. create is a static factory returning a new injector.
 */
package extra.i.shiju.common.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.common.model.manager.SysManager;
import extra.i.shiju.common.presenter.SimpleApiPresenter;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final MembersInjector<TempBaseActivity> parentInjector;
  private final Provider<SimpleApiPresenter> presenterProvider;
  private final Provider<SysManager> sysManagerProvider;

  public SettingActivity_MembersInjector(MembersInjector<TempBaseActivity> parentInjector, Provider<SimpleApiPresenter> presenterProvider, Provider<SysManager> sysManagerProvider) {  
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sysManagerProvider != null;
    this.sysManagerProvider = sysManagerProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.mSysManager = sysManagerProvider.get();
  }

  public static MembersInjector<SettingActivity> create(MembersInjector<TempBaseActivity> parentInjector, Provider<SimpleApiPresenter> presenterProvider, Provider<SysManager> sysManagerProvider) {  
      return new SettingActivity_MembersInjector(parentInjector, presenterProvider, sysManagerProvider);
  }
}
