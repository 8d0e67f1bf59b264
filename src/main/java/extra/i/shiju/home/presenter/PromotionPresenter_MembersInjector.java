/*
 * Fills a PromotionPresenter's injected fields. The supertype injector for BasePresenter<IView>
 * runs first, and then promotionManager is set from its provider. The constructor and create only
 * store the two collaborators, with null asserts that take effect only when assertions are
 * enabled.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;

import extra.i.component.base.BasePresenter;
import extra.i.component.base.IView;
import extra.i.shiju.home.model.manager.PromotionManager;

import javax.inject.Provider;

public final class PromotionPresenter_MembersInjector implements MembersInjector<PromotionPresenter> {
  private final MembersInjector<BasePresenter<IView>> supertypeInjector;
  private final Provider<PromotionManager> promotionManagerProvider;

  public PromotionPresenter_MembersInjector(
      MembersInjector<BasePresenter<IView>> supertypeInjector,
      Provider<PromotionManager> promotionManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert promotionManagerProvider != null;
    this.promotionManagerProvider = promotionManagerProvider;
  }

  @Override
  public void injectMembers(PromotionPresenter instance) {
    // A null instance throws immediately, before the supertype injector or the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on each injection, so whether presenters share a PromotionManager
    // depends on the provider's scope.
    instance.promotionManager = promotionManagerProvider.get();
  }

  public static MembersInjector<PromotionPresenter> create(
      MembersInjector<BasePresenter<IView>> supertypeInjector,
      Provider<PromotionManager> promotionManagerProvider) {
    return new PromotionPresenter_MembersInjector(supertypeInjector, promotionManagerProvider);
  }
}
