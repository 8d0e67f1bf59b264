/*
 * Builds SearchPresenter instances for Dagger. get() constructs a presenter with the provided
 * view, then runs the members injector so homeManager and the base-class fields are set before
 * return. Every call yields a new presenter.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;
  private final Provider<IView> viewProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> membersInjector, Provider<IView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SearchPresenter get() {
    SearchPresenter presenter = new SearchPresenter(viewProvider.get());
    // Until this runs, homeManager is null and neither load method could reach the manager.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> membersInjector, Provider<IView> viewProvider) {
    return new SearchPresenter_Factory(membersInjector, viewProvider);
  }
}
