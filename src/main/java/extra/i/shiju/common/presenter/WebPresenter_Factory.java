/*
 * Dagger factory for WebPresenter. Each get call constructs a presenter around the view from the
 * provider, then runs the members injector on it. The asserts reject null dependencies only when
 * Java assertions are enabled.
 */
package extra.i.shiju.common.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  private final MembersInjector<WebPresenter> membersInjector;
  private final Provider<IView> viewProvider;

  public WebPresenter_Factory(
      MembersInjector<WebPresenter> membersInjector, Provider<IView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WebPresenter get() {
    WebPresenter instance = new WebPresenter(viewProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WebPresenter> create(
      MembersInjector<WebPresenter> membersInjector, Provider<IView> viewProvider) {
    return new WebPresenter_Factory(membersInjector, viewProvider);
  }
}
