/*
 * Dagger factory that builds a WebActPresenter around the view from the provider and runs member
 * injection on it before returning it. Each get call makes a new instance.
 */
package extra.i.shiju.common.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final class WebActPresenter_Factory implements Factory<WebActPresenter> {
  private final MembersInjector<WebActPresenter> membersInjector;
  private final Provider<IView> viewProvider;

  public WebActPresenter_Factory(
      MembersInjector<WebActPresenter> membersInjector, Provider<IView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WebActPresenter get() {
    // The view is fetched from the provider on each call, and injection runs only after
    // construction has finished.
    WebActPresenter instance = new WebActPresenter(viewProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WebActPresenter> create(
      MembersInjector<WebActPresenter> membersInjector, Provider<IView> viewProvider) {
    return new WebActPresenter_Factory(membersInjector, viewProvider);
  }
}
