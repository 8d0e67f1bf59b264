/*
 * Fills a ProductPresenter's injected fields. The supertype injector for
 * BasePresenter<SearchGoodsResultActivity> runs first, and then homeManager is taken from its
 * provider. The constructor and create only store the two collaborators, with null asserts that
 * run only when assertions are enabled.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.shiju.home.activity.SearchGoodsResultActivity;
import extra.i.shiju.home.model.manager.HomeManager;

import javax.inject.Provider;

public final class ProductPresenter_MembersInjector implements MembersInjector<ProductPresenter> {
  private final MembersInjector<BasePresenter<SearchGoodsResultActivity>> supertypeInjector;
  private final Provider<HomeManager> homeManagerProvider;

  public ProductPresenter_MembersInjector(
      MembersInjector<BasePresenter<SearchGoodsResultActivity>> supertypeInjector,
      Provider<HomeManager> homeManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert homeManagerProvider != null;
    this.homeManagerProvider = homeManagerProvider;
  }

  @Override
  public void injectMembers(ProductPresenter instance) {
    // A null instance throws before any injector or provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked anew on each injection, so whether instances share a HomeManager
    // depends on how the provider is scoped.
    instance.homeManager = homeManagerProvider.get();
  }

  public static MembersInjector<ProductPresenter> create(
      MembersInjector<BasePresenter<SearchGoodsResultActivity>> supertypeInjector,
      Provider<HomeManager> homeManagerProvider) {
    return new ProductPresenter_MembersInjector(supertypeInjector, homeManagerProvider);
  }
}
