/*
 * Builds PromotionPresenter instances for Dagger. get() constructs a presenter with the view from
 * the view provider and then runs the members injector, so that promotionManager and the
 * base-class fields are set before return. Every get() call creates a new presenter.
 */
package extra.i.shiju.home.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import extra.i.component.base.IView;

import javax.inject.Provider;

public final class PromotionPresenter_Factory implements Factory<PromotionPresenter> {
  private final MembersInjector<PromotionPresenter> membersInjector;
  private final Provider<IView> viewProvider;

  public PromotionPresenter_Factory(
      MembersInjector<PromotionPresenter> membersInjector, Provider<IView> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public PromotionPresenter get() {
    PromotionPresenter presenter = new PromotionPresenter(viewProvider.get());
    // Injection has to come after construction; before this line, promotionManager is null.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<PromotionPresenter> create(
      MembersInjector<PromotionPresenter> membersInjector, Provider<IView> viewProvider) {
    return new PromotionPresenter_Factory(membersInjector, viewProvider);
  }
}
