/*
 * Fills SearchHistoryActivity's injected fields: the supplied base injector runs first for
 * TempBaseActivity members, then searchPresenter is taken from its provider on each injection.
 */
package extra.i.shiju.home.activity;

import dagger.MembersInjector;

import extra.i.component.base.TempBaseActivity;
import extra.i.shiju.home.presenter.SearchPresenter;

import javax.inject.Provider;

public final class SearchHistoryActivity_MembersInjector implements MembersInjector<SearchHistoryActivity> {
  private final MembersInjector<TempBaseActivity> baseInjector;
  private final Provider<SearchPresenter> presenterProvider;

  /**
   * The asserts only run when assertions are enabled; otherwise null arguments are accepted here.
   */
  public SearchHistoryActivity_MembersInjector(
      MembersInjector<TempBaseActivity> baseInjector,
      Provider<SearchPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SearchHistoryActivity instance) {
    // A null instance fails with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.searchPresenter = presenterProvider.get();
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<SearchHistoryActivity> create(
      MembersInjector<TempBaseActivity> baseInjector,
      Provider<SearchPresenter> presenterProvider) {
    return new SearchHistoryActivity_MembersInjector(baseInjector, presenterProvider);
  }
}
