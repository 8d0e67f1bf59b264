/*
 * Dagger members injector for SearchPresenter. injectMembers first runs the injector for the
 * BasePresenter<SearchHistoryActivity> superclass, then sets the homeManager field from the
 * HomeManager provider, calling get() once per injection. Callers build instances through create,
 * which passes both dependencies to the constructor.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.shiju.home.activity.SearchHistoryActivity;
import extra.i.shiju.home.model.manager.HomeManager;

import javax.inject.Provider;

public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final MembersInjector<BasePresenter<SearchHistoryActivity>> superMembersInjector;

  private final Provider<HomeManager> homeManagerProvider;

  public SearchPresenter_MembersInjector(
      MembersInjector<BasePresenter<SearchHistoryActivity>> superMembersInjector,
      Provider<HomeManager> homeManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null superMembersInjector is
    // stored and throws later, inside injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert homeManagerProvider != null;
    this.homeManagerProvider = homeManagerProvider;
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before homeManager, so the base presenter's members are in
    // place first.
    superMembersInjector.injectMembers(instance);
    instance.homeManager = homeManagerProvider.get();
  }

  public static MembersInjector<SearchPresenter> create(
      MembersInjector<BasePresenter<SearchHistoryActivity>> superMembersInjector,
      Provider<HomeManager> homeManagerProvider) {
    return new SearchPresenter_MembersInjector(superMembersInjector, homeManagerProvider);
  }
}
