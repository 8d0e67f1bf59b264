/*
 * Builds ProductPresenter instances for Dagger. get() constructs a presenter around the view from
 * the view provider and then runs the members injector, so homeManager and the base-class fields
 * are set before the presenter is returned. Every get() makes a new presenter.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final class ProductPresenter_Factory implements Factory<ProductPresenter> {
  private final MembersInjector<ProductPresenter> membersInjector;
  private final Provider<IView> viewProvider;

  public ProductPresenter_Factory(
      MembersInjector<ProductPresenter> membersInjector, Provider<IView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProductPresenter get() {
    ProductPresenter presenter = new ProductPresenter(viewProvider.get());
    // This must follow construction; until it runs, homeManager is null and loadProducts could not
    // reach the manager.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ProductPresenter> create(
      MembersInjector<ProductPresenter> membersInjector, Provider<IView> viewProvider) {
    return new ProductPresenter_Factory(membersInjector, viewProvider);
  }
}
