/*
 * Fills the injected fields of WebViewActivity. It first lets the TempBaseActivity injector fill
 * the inherited members, then takes a fresh WebActPresenter from the provider. A null activity
 * throws NullPointerException before anything is injected. The asserts on the constructor
 * arguments only run when assertions are enabled.
 */
package extra.i.shiju.common.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.common.presenter.WebActPresenter;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final MembersInjector<TempBaseActivity> parentInjector;
  private final Provider<WebActPresenter> presenterProvider;

  public WebViewActivity_MembersInjector(MembersInjector<TempBaseActivity> parentInjector, Provider<WebActPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.webActPresenter = presenterProvider.get();
  }

  public static MembersInjector<WebViewActivity> create(MembersInjector<TempBaseActivity> parentInjector, Provider<WebActPresenter> presenterProvider) {
    return new WebViewActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
